/*
 * Describes to the Moxy MVP library how to supply the group details activity's presenter.
 * getPresenterFields returns one descriptor for the field named "presenter". The descriptor's
 * providePresenter creates a new ChatGroupDetailsPresenter, and bind stores it in the activity's
 * field.
 */
package bi.bigroup.life.ui.main.chat.group_details;

import bi.bigroup.life.mvp.main.chat.group_details.ChatGroupDetailsPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupDetailsActivity$$PresentersBinder extends PresenterBinder<ChatGroupDetailsActivity> {
    @Override
    public List<PresenterField<ChatGroupDetailsActivity>> getPresenterFields() {
        // Capacity 1 matches the single presenter field that is added.
        List<PresenterField<ChatGroupDetailsActivity>> presenters = new ArrayList<>(1);

        PresenterField<ChatGroupDetailsActivity> presenterField;
        presenterField = new ChatGroupDetailsActivity$$PresentersBinder.presenterBinder();
        presenters.add(presenterField);

        return presenters;
    }

    public class presenterBinder extends PresenterField<ChatGroupDetailsActivity> {
        public presenterBinder() {
            // The name must match the activity's field. LOCAL scopes the presenter to this view,
            // and the null tag leaves tag selection to Moxy.
            super("presenter", PresenterType.LOCAL, null, ChatGroupDetailsPresenter.class);
        }

        @Override
        public void bind(ChatGroupDetailsActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter only creates ChatGroupDetailsPresenter.
            target.presenter = (ChatGroupDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChatGroupDetailsActivity delegated) {
            return new ChatGroupDetailsPresenter();
        }
    }
}
