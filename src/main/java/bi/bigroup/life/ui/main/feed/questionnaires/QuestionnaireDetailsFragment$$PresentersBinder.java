/*
 * Tells the MVP library how to supply the fragment's single presenter. getPresenterFields returns
 * one field descriptor. That descriptor creates a new QuestionnaireDetailsPresenter on request and
 * writes it into the fragment's mvpPresenter field.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import bi.bigroup.life.mvp.main.feed.questionnaires.QuestionnaireDetailsPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireDetailsFragment$$PresentersBinder extends PresenterBinder<QuestionnaireDetailsFragment> {
    @Override
    public List<PresenterField<QuestionnaireDetailsFragment>> getPresenterFields() {
        List<PresenterField<QuestionnaireDetailsFragment>> presenters = new ArrayList<>();
        presenters.add(new mvpPresenterBinder());
        return presenters;
    }

    public QuestionnaireDetailsFragment$$PresentersBinder() {
    }

    public class mvpPresenterBinder extends PresenterField<QuestionnaireDetailsFragment> {

        public mvpPresenterBinder() {
            // The field name "mvpPresenter" must match the fragment's field. LOCAL with a null tag
            // ties the presenter to this fragment rather than to a shared global tag.
            super("mvpPresenter", PresenterType.LOCAL, (String)null, QuestionnaireDetailsPresenter.class);
        }

        @Override
        public void bind(QuestionnaireDetailsFragment target, MvpPresenter presenter) {
            // The cast cannot fail for presenters this descriptor supplies, because
            // providePresenter only ever creates this type.
            target.mvpPresenter = (QuestionnaireDetailsPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(QuestionnaireDetailsFragment target) {
            return new QuestionnaireDetailsPresenter();
        }
    }
}
