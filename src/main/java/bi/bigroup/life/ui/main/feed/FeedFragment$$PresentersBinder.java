/*
 * Tells Moxy how to create and attach FeedFragment's presenter. The list it returns has one
 * binder, which names the field, its scope and class, assigns the presenter to the fragment and
 * makes a new FeedPresenter when Moxy needs one.
 */
package bi.bigroup.life.ui.main.feed;

import bi.bigroup.life.mvp.main.feed.FeedPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the one injected presenter field of FeedFragment with Moxy.
 */
public class FeedFragment$$PresentersBinder extends PresenterBinder<FeedFragment> {
    @Override
    public List<PresenterField<FeedFragment>> getPresenterFields() {
        List<PresenterField<FeedFragment>> binders = new ArrayList<PresenterField<FeedFragment>>(1);
        binders.add(new mvpPresenterBinder());
        return binders;
    }

    public class mvpPresenterBinder extends PresenterField<FeedFragment> {
        public mvpPresenterBinder() {
            // LOCAL with a null tag scopes the presenter to this fragment; the name must equal the
            // field's name.
            super("mvpPresenter", PresenterType.LOCAL, null, FeedPresenter.class);
        }

        @Override
        public void bind(FeedFragment target, MvpPresenter presenter) {
            // Writes the field directly, so mvpPresenter must not be private.
            target.mvpPresenter = (FeedPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FeedFragment delegate) {
            // Moxy calls this only when it holds no presenter for this fragment yet.
            return new FeedPresenter();
        }
    }
}
