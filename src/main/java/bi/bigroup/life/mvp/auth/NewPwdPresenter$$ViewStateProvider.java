package bi.bigroup.life.mvp.auth;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Returns a new NewPwdView$$State on every call and holds no instance.
 */
public class NewPwdPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NewPwdView$$State();
    }
}
