package bi.bigroup.life.mvp.main.feed.suggestion;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Returns a new NewSuggestionView$$State on every call and holds no instance.
 */
public class NewSuggestionPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NewSuggestionView$$State();
    }
}
