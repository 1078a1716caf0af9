/*
 * Hands Moxy a one-entry list describing the activity's mvpPresenter field. mvpPresenterBinder
 * supplies the field's name, a LOCAL scope and the EditNewsPresenter class, builds a new presenter
 * when Moxy asks for one, and writes that presenter into the activity.
 */
package bi.bigroup.life.ui.main.feed.news;

import bi.bigroup.life.mvp.main.feed.news.EditNewsPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the one injected presenter field of EditNewsActivity with Moxy.
 */
public class EditNewsActivity$$PresentersBinder extends PresenterBinder<EditNewsActivity> {
    @Override
    public List<PresenterField<EditNewsActivity>> getPresenterFields() {
        List<PresenterField<EditNewsActivity>> binders = new ArrayList<PresenterField<EditNewsActivity>>(1);
        binders.add(new mvpPresenterBinder());
        return binders;
    }

    public class mvpPresenterBinder extends PresenterField<EditNewsActivity> {
        public mvpPresenterBinder() {
            // The string is the field's name, LOCAL is the scope and the class is what
            // providePresenter returns.
            super("mvpPresenter", PresenterType.LOCAL, null, EditNewsPresenter.class);
        }

        @Override
        public void bind(EditNewsActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter below only ever returns EditNewsPresenter.
            target.mvpPresenter = (EditNewsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EditNewsActivity delegate) {
            // A bare presenter with no arguments; the activity must call init on it before using
            // it, as onCreate does.
            return new EditNewsPresenter();
        }
    }
}
