/*
 * Supplies the view state for DocumentsServicePresenter. Each getViewState call returns a new
 * DocumentsView$$State.
 */
package bi.bigroup.life.mvp.main.bioffice.doocuments;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class DocumentsServicePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DocumentsView$$State();
    }
}
