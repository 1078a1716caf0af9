/*
 * Moxy uses this binder to fill the activity's one presenter field. getPresenterFields returns a
 * single descriptor; its providePresenter builds a fresh NewSuggestionPresenter and its bind
 * stores it into mvpPresenter.
 */
package bi.bigroup.life.ui.main.feed.suggestions;

import bi.bigroup.life.mvp.main.feed.suggestion.NewSuggestionPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy which presenter fields NewSuggestionActivity has and how to create and assign them.
 */
public class NewSuggestionActivity$$PresentersBinder extends PresenterBinder<NewSuggestionActivity> {

    @Override
    public List<PresenterField<NewSuggestionActivity>> getPresenterFields() {
        // A new list on each call, holding one descriptor because the activity has one injected
        // field.
        List<PresenterField<NewSuggestionActivity>> res = new ArrayList<PresenterField<NewSuggestionActivity>>();
        
        res.add(new mvpPresenterBinder());
        
        return res;
    }

    public class mvpPresenterBinder extends PresenterField<NewSuggestionActivity> {
        
        public mvpPresenterBinder() {
            // Passes the field name, LOCAL type, no tag and the presenter class. The name must
            // match the field that bind assigns.
            super("mvpPresenter", PresenterType.LOCAL, null, NewSuggestionPresenter.class);
        }

        @Override
        public void bind(NewSuggestionActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever creates NewSuggestionPresenter.
            target.mvpPresenter = (NewSuggestionPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewSuggestionActivity target) {
            return new NewSuggestionPresenter();
        }
    }
}
