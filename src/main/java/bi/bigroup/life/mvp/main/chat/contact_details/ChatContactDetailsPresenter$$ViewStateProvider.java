/*
 * Supplies the presenter's view state: each call returns a new ChatContactDetailsView$$State,
 * which records view commands and replays them to views.
 */
package bi.bigroup.life.mvp.main.chat.contact_details;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ChatContactDetailsPresenter$$ViewStateProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new ChatContactDetailsView$$State();
    }
}
