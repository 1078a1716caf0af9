/*
 * Supplies Moxy with the view state for MainFeedPresenter, a new MainFeedView$$State on each call.
 */
package bi.bigroup.life.mvp.main.feed;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MainFeedPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MainFeedView$$State();
    }
}
