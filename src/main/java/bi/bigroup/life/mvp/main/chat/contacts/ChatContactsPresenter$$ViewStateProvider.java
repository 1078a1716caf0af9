/*
 * Supplies the view state for ChatContactsPresenter: each getViewState call returns a new
 * ChatContactsView$$State that queues and delivers view commands.
 */
package bi.bigroup.life.mvp.main.chat.contacts;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ChatContactsPresenter$$ViewStateProvider extends ViewStateProvider {


    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChatContactsView$$State();
    }

}
