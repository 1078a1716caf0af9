package bi.bigroup.life.mvp.main.feed.questionnaires;

import bi.bigroup.life.mvp.main.feed.FeedView$$State;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Returns a new FeedView$$State on every call and holds no instance.
 */
public class MyAnswersPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FeedView$$State();
    }
}
