package bi.bigroup.life.mvp.main.feed.suggestion;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Returns a new SuggestionDetailView$$State on every call and holds no instance.
 */
public class SuggestionDetailPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SuggestionDetailView$$State();
    }
}
