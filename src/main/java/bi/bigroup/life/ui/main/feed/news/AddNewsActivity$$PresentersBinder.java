/*
 * Tells the Moxy MVP library how to fill AddNewsActivity's mvpPresenter field: getPresenterFields
 * returns one field descriptor, whose providePresenter builds a fresh AddNewsPresenter and whose
 * bind casts the presenter the library supplies and stores it on the activity.
 */
package bi.bigroup.life.ui.main.feed.news;

import bi.bigroup.life.mvp.main.feed.news.AddNewsPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AddNewsActivity$$PresentersBinder extends PresenterBinder<AddNewsActivity> {
    @Override
    public List<PresenterField<AddNewsActivity>> getPresenterFields() {
        List<PresenterField<AddNewsActivity>> binders = new ArrayList<PresenterField<AddNewsActivity>>(1);
        binders.add(new mvpPresenterBinder());
        return binders;
    }


    public class mvpPresenterBinder extends PresenterField<AddNewsActivity> {
        public mvpPresenterBinder() {
            // Registers the field under the name mvpPresenter as a LOCAL presenter with a null
            // tag.
            super("mvpPresenter", PresenterType.LOCAL, null, AddNewsPresenter.class);
        }

        @Override
        public void bind(AddNewsActivity target, MvpPresenter presenter) {
            target.mvpPresenter = (AddNewsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddNewsActivity delegate) {
            return new AddNewsPresenter();
        }
    }
}
