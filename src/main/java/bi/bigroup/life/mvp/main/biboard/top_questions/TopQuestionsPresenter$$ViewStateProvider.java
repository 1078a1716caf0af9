package bi.bigroup.life.mvp.main.biboard.top_questions;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Gives Moxy a fresh TopQuestionsView$$State each time one is requested.
 */
public class TopQuestionsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TopQuestionsView$$State();
    }
}
