/*
 * Moxy uses this binder to fill the activity's one presenter field. getPresenterFields returns a
 * single descriptor; its providePresenter builds a fresh SuggestionDetailPresenter and its bind
 * stores it into mvpPresenter.
 */
package bi.bigroup.life.ui.main.feed.suggestions;

import bi.bigroup.life.mvp.main.feed.suggestion.SuggestionDetailPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy which presenter fields SuggestionDetailActivity has and how to create and assign them.
 */
public class SuggestionDetailActivity$$PresentersBinder extends PresenterBinder<SuggestionDetailActivity> {

    @Override
    public List<PresenterField<SuggestionDetailActivity>> getPresenterFields() {
        // A new list on each call, holding one descriptor because the activity has one injected
        // field.
        List<PresenterField<SuggestionDetailActivity>> res = new ArrayList<PresenterField<SuggestionDetailActivity>>();
        
        res.add(new mvpPresenterBinder());
        
        return res;
    }

    public class mvpPresenterBinder extends PresenterField<SuggestionDetailActivity> {
        
        public mvpPresenterBinder() {
            // Passes the field name, LOCAL type, no tag and the presenter class. The name must
            // match the field that bind assigns.
            super("mvpPresenter", PresenterType.LOCAL, null, SuggestionDetailPresenter.class);
        }

        @Override
        public void bind(SuggestionDetailActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever creates SuggestionDetailPresenter.
            target.mvpPresenter = (SuggestionDetailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SuggestionDetailActivity target) {
            return new SuggestionDetailPresenter();
        }
    }
}
