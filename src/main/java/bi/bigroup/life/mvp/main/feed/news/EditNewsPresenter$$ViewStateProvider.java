/*
 * Supplies the Moxy view state for EditNewsPresenter, and each getViewState call returns a new
 * EditNewsView$$State that queues and replays view commands.
 */
package bi.bigroup.life.mvp.main.feed.news;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

@SuppressWarnings("unchecked")
public class EditNewsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EditNewsView$$State();
    }
}
