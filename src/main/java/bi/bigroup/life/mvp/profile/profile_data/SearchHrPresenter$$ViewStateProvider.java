/*
 * Supplies the view state for SearchHrPresenter: each call creates a new SearchUserView$$State,
 * matching the SearchUserView type the presenter is declared with.
 */
package bi.bigroup.life.mvp.profile.profile_data;

import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView$$State;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SearchHrPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new SearchUserView$$State();
  }
}
