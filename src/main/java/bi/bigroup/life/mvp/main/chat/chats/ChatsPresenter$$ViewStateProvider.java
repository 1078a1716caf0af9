/*
 * Supplies ChatsPresenter's view state: each call returns a new ChatsView$$State, which records
 * ChatsView commands and forwards them to views.
 */
package bi.bigroup.life.mvp.main.chat.chats;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

    public class ChatsPresenter$$ViewStateProvider extends ViewStateProvider {
    
      @Override
      public MvpViewState<? extends MvpView> getViewState() {
          return new ChatsView$$State();
      }
    
    }
