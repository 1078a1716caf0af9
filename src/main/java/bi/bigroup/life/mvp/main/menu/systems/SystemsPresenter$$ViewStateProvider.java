/*
 * Supplies this presenter's view state: each getViewState call returns a new SystemsView$$State
 * that queues and forwards SystemsView commands.
 */
package bi.bigroup.life.mvp.main.menu.systems;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

@SuppressWarnings("all")
public class SystemsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new SystemsView$$State();
  }
}
