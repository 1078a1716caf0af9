/*
 * Tells the MVP library how to create and inject the activity's presenter. It declares one LOCAL
 * presenter field: providePresenter builds the presenter, and bind writes it into
 * chatContactsPresenter.
 */
package bi.bigroup.life.ui.main.chat.contacts;

import bi.bigroup.life.mvp.main.chat.contacts.ChatContactsPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ChatContactsActivity$$PresentersBinder extends PresenterBinder<ChatContactsActivity> {

    @Override
    public List<PresenterField<ChatContactsActivity>> getPresenterFields() {
        List<PresenterField<ChatContactsActivity>> list = new ArrayList<>();
        list.add(new chatContactsPresenterBinder());
        return list;
    }

    public class chatContactsPresenterBinder extends PresenterField<ChatContactsActivity> {
        public chatContactsPresenterBinder() {
            // The name string matches the activity's field. LOCAL scope keeps the presenter bound
            // to this view rather than sharing it.
            super("chatContactsPresenter", PresenterType.LOCAL, null, ChatContactsPresenter.class);
        }

        @Override
        public void bind(ChatContactsActivity target, MvpPresenter presenter) {
            target.chatContactsPresenter = (ChatContactsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChatContactsActivity target) {
            // Each call builds a new presenter. The library decides when to call this and when to
            // reuse an instance it already holds.
            return new ChatContactsPresenter();
        }
    }
}
