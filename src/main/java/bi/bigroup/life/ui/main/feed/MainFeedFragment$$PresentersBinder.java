/*
 * Tells Moxy how to create and attach MainFeedFragment's presenter. The one binder gives the field
 * name, LOCAL scope and class, assigns the presenter to the fragment's field and makes a new
 * MainFeedPresenter on demand.
 */
package bi.bigroup.life.ui.main.feed;

import bi.bigroup.life.mvp.main.feed.MainFeedPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the one injected presenter field of MainFeedFragment with Moxy.
 */
public class MainFeedFragment$$PresentersBinder extends PresenterBinder<MainFeedFragment> {
    @Override
    public List<PresenterField<MainFeedFragment>> getPresenterFields() {
        List<PresenterField<MainFeedFragment>> binders = new ArrayList<PresenterField<MainFeedFragment>>(1);
        binders.add(new mvpPresenterBinder());
        return binders;
    }

    public class mvpPresenterBinder extends PresenterField<MainFeedFragment> {
        public mvpPresenterBinder() {
            // A null tag with LOCAL keeps one presenter for this fragment; "mvpPresenter" must
            // match the field name exactly.
            super("mvpPresenter", PresenterType.LOCAL, null, MainFeedPresenter.class);
        }

        @Override
        public void bind(MainFeedFragment target, MvpPresenter presenter) {
            // Direct assignment, so the field cannot be private.
            target.mvpPresenter = (MainFeedPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MainFeedFragment delegate) {
            // Used by Moxy only when no presenter is stored for this fragment yet.
            return new MainFeedPresenter();
        }
    }
}
