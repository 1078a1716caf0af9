/*
 * Gives Moxy the means to create a NewsDetailPresenter and place it in NewsDetailActivity's
 * mvpPresenter field: Moxy reads the list from getPresenterFields, then uses its single descriptor
 * to provide and bind the presenter.
 */
package bi.bigroup.life.ui.main.feed.news;

import bi.bigroup.life.mvp.main.feed.news.NewsDetailPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the one injected presenter field of NewsDetailActivity with Moxy.
 */
public class NewsDetailActivity$$PresentersBinder extends PresenterBinder<NewsDetailActivity> {
    @Override
    public List<PresenterField<NewsDetailActivity>> getPresenterFields() {
        // The capacity of 1 matches the single descriptor added.
        List<PresenterField<NewsDetailActivity>> binders = new ArrayList<PresenterField<NewsDetailActivity>>(1);
        binders.add(new mvpPresenterBinder());
        return binders;
    }

    public class mvpPresenterBinder extends PresenterField<NewsDetailActivity> {
        public mvpPresenterBinder() {
            // The tag "mvpPresenter", the LOCAL type and the presenter class identify this
            // presenter to Moxy.
            super("mvpPresenter", PresenterType.LOCAL, null, NewsDetailPresenter.class);
        }

        @Override
        public void bind(NewsDetailActivity target, MvpPresenter presenter) {
            target.mvpPresenter = (NewsDetailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewsDetailActivity delegate) {
            // The activity argument is not used, so the new presenter starts with no state taken
            // from it.
            return new NewsDetailPresenter();
        }
    }
}
