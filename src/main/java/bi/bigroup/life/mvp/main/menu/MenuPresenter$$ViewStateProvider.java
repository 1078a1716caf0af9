/*
 * Gives Moxy the view state for MenuPresenter. Each getViewState call returns a new
 * MenuView$$State.
 */
package bi.bigroup.life.mvp.main.menu;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

// Generated code from Moxy. Do not modify!
public class MenuPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MenuView$$State();
    }
}
