/*
 * Returns a fresh TasksView$$State so that TasksPresenter's view calls are queued and forwarded.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_board;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class TasksPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new TasksView$$State();
	}
}
