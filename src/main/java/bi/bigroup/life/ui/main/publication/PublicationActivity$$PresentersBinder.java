/*
 * Lets Moxy find and fill PublicationActivity's mvpPresenter. getPresenterFields returns a
 * one-item list describing that field. providePresenter creates a new PublicationPresenter, and
 * bind stores it on the activity. The LOCAL type with a null tag keeps the presenter tied to this
 * activity rather than shared.
 */
package bi.bigroup.life.ui.main.publication;

import bi.bigroup.life.mvp.main.publication.PublicationPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the one injected presenter field of PublicationActivity with Moxy.
 */
public class PublicationActivity$$PresentersBinder extends PresenterBinder<PublicationActivity> {
    @Override
    public List<PresenterField<PublicationActivity>> getPresenterFields() {
        // The list is sized for exactly one field, matching the single @InjectPresenter field on
        // the activity.
        List<PresenterField<PublicationActivity>> binders = new ArrayList<PresenterField<PublicationActivity>>(1);
        binders.add(new mvpPresenterBinder());
        return binders;
    }

    public class mvpPresenterBinder extends PresenterField<PublicationActivity> {
        public mvpPresenterBinder() {
            super("mvpPresenter", PresenterType.LOCAL, null, PublicationPresenter.class);
        }

        @Override
        public void bind(PublicationActivity target, MvpPresenter presenter) {
            // The cast relies on Moxy passing the instance from providePresenter; mvpPresenter
            // must remain non-private for this assignment to compile.
            target.mvpPresenter = (PublicationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PublicationActivity delegate) {
            return new PublicationPresenter();
        }
    }
}
