/*
 * Supplies the view state for AddQuestionPresenter: each getViewState call builds a new
 * AddQuestionView$$State, which records view commands and passes them on to the view.
 */
package bi.bigroup.life.mvp.main.biboard.top_questions;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AddQuestionPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddQuestionView$$State();
    }
}
