package bi.bigroup.life.mvp.main.feed.news;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Gives Moxy a fresh AddNewsView$$State each time one is requested.
 */
public class AddNewsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddNewsView$$State();
    }
}
