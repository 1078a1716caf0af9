/*
 * Supplies the view state for TaskInfoPresenter: each call returns a new TaskInfoView$$State,
 * which queues view commands and forwards them to attached views.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_sdesk;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

@SuppressWarnings("ALL")
public class TaskInfoPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new TaskInfoView$$State();
	}
}
