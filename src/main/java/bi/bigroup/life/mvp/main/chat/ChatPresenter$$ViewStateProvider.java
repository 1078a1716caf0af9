/*
 * Supplies the presenter framework with a new ChatView$$State each time a view state is requested
 * for ChatPresenter.
 */
package bi.bigroup.life.mvp.main.chat;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ChatPresenter$$ViewStateProvider extends ViewStateProvider {
    public ChatPresenter$$ViewStateProvider() {
        super();
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChatView$$State();
    }
}
