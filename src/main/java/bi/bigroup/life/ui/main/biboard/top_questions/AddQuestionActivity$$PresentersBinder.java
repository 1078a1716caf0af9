/*
 * Gives Moxy the one presenter field of AddQuestionActivity: mvpPresenter, LOCAL, with no id and
 * class AddQuestionPresenter. providePresenter creates the presenter with its no-argument
 * constructor. bind casts the presenter it receives and assigns it to the activity. That
 * assignment is a plain field write, so the field has to stay reachable from this package and keep
 * its type.
 */
package bi.bigroup.life.ui.main.biboard.top_questions;

import bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the one injected presenter field of AddQuestionActivity with Moxy.
 */
public class AddQuestionActivity$$PresentersBinder extends PresenterBinder<AddQuestionActivity> {
    @Override
    public List<PresenterField<AddQuestionActivity>> getPresenterFields() {
        // The list holds exactly one field.
        List<PresenterField<AddQuestionActivity>> binders = new ArrayList<PresenterField<AddQuestionActivity>>(1);
        binders.add(new mvpPresenterBinder());
        return binders;
    }

    public class mvpPresenterBinder extends PresenterField<AddQuestionActivity> {
        public mvpPresenterBinder() {
            super("mvpPresenter", PresenterType.LOCAL, null, AddQuestionPresenter.class);
        }

        @Override
        public void bind(AddQuestionActivity target, MvpPresenter presenter) {
            target.mvpPresenter = (AddQuestionPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddQuestionActivity delegate) {
            return new AddQuestionPresenter();
        }
    }
}
