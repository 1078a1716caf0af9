/*
 * Supplies the view state for the questionnaire detail presenter: each getViewState call returns a
 * new QuestionnaireDetailView$$State instance.
 */
package bi.bigroup.life.mvp.main.feed.questionnaires;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class QuestionnaireDetailPresenter$$ViewStateProvider extends ViewStateProvider {
	
		@Override
		public MvpViewState<? extends MvpView> getViewState() {
			return new QuestionnaireDetailView$$State();
		}
}
