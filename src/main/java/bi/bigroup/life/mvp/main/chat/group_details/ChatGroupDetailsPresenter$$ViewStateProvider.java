/*
 * Supplies ChatGroupDetailsPresenter's view state, building a new ChatGroupDetailsView$$State on
 * each getViewState call.
 */
package bi.bigroup.life.mvp.main.chat.group_details;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ChatGroupDetailsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChatGroupDetailsView$$State();
    }
}
