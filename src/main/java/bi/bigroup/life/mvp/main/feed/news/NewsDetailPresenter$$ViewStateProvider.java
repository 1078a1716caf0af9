package bi.bigroup.life.mvp.main.feed.news;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Gives Moxy a fresh NewsDetailView$$State each time one is requested.
 */
public class NewsDetailPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NewsDetailView$$State();
    }
}
