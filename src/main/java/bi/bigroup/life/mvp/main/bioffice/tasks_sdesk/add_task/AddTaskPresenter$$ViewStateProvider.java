/*
 * Gives Moxy a new AddTaskView$$State on every call; no instance is kept between calls.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AddTaskPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new AddTaskView$$State();
	}
}
