/*
 * Tells the MVP library how to supply and inject the activity's single presenter field.
 * presenterBinder registers the field under the tag "presenter" as a LOCAL presenter of type
 * ChatContactDetailsPresenter. providePresenter creates the instance, and bind writes it into
 * target.presenter. getPresenterFields gives the library a one-element list holding that binder.
 */
package bi.bigroup.life.ui.main.chat.contact_details;

import bi.bigroup.life.mvp.main.chat.contact_details.ChatContactDetailsPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ChatContactDetailsActivity$$PresentersBinder extends PresenterBinder<ChatContactDetailsActivity> {

    public class presenterBinder extends PresenterField<ChatContactDetailsActivity> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, ChatContactDetailsPresenter.class);
        }

        @Override
        public void bind(ChatContactDetailsActivity target, MvpPresenter presenter) {
            target.presenter = (ChatContactDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChatContactDetailsActivity target) {
            // Each call returns a new presenter, and bind casts whatever it receives to this same
            // type.
            return new ChatContactDetailsPresenter();
        }
    }


    @Override
    public List<PresenterField<ChatContactDetailsActivity>> getPresenterFields() {
        List<PresenterField<ChatContactDetailsActivity>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }
}
