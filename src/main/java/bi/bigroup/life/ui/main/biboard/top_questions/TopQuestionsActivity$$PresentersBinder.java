/*
 * Declares to Moxy that TopQuestionsActivity has one presenter field, mvpPresenter, of LOCAL type
 * with no id, holding a TopQuestionsPresenter. providePresenter supplies a fresh
 * TopQuestionsPresenter when one is required. bind casts the given presenter and assigns it to the
 * activity's package-private field, which therefore has to keep that name and type.
 */
package bi.bigroup.life.ui.main.biboard.top_questions;

import bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the one injected presenter field of TopQuestionsActivity with Moxy.
 */
public class TopQuestionsActivity$$PresentersBinder extends PresenterBinder<TopQuestionsActivity> {
    @Override
    public List<PresenterField<TopQuestionsActivity>> getPresenterFields() {
        // Capacity one, matching the single field added.
        List<PresenterField<TopQuestionsActivity>> binders = new ArrayList<PresenterField<TopQuestionsActivity>>(1);
        binders.add(new mvpPresenterBinder());
        return binders;
    }

    public class mvpPresenterBinder extends PresenterField<TopQuestionsActivity> {
        public mvpPresenterBinder() {
            super("mvpPresenter", PresenterType.LOCAL, null, TopQuestionsPresenter.class);
        }

        @Override
        public void bind(TopQuestionsActivity target, MvpPresenter presenter) {
            target.mvpPresenter = (TopQuestionsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TopQuestionsActivity delegate) {
            return new TopQuestionsPresenter();
        }
    }
}
