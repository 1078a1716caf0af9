/*
 * Describes the one presenter field of QuestionnaireNPSActivity to the Moxy framework.
 * getPresenterFields returns a single PresenterField. Its providePresenter creates a
 * QuestionnaireDetailPresenter, and its bind stores that presenter in the activity's mvpPresenter
 * field.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import bi.bigroup.life.mvp.main.feed.questionnaires.QuestionnaireDetailPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireNPSActivity$$PresentersBinder extends PresenterBinder<QuestionnaireNPSActivity> {
    @Override
    public List<PresenterField<QuestionnaireNPSActivity>> getPresenterFields() {
        List<PresenterField<QuestionnaireNPSActivity>> presenters = new ArrayList<>();

        presenters.add(new mvpPresenterBinder());

        return presenters;
    }

    public class mvpPresenterBinder extends PresenterField<QuestionnaireNPSActivity> {
        public mvpPresenterBinder() {
            // Registers the field under the tag mvpPresenter with LOCAL type, so the presenter
            // belongs to this activity's delegate.
            super("mvpPresenter", PresenterType.LOCAL, null, QuestionnaireDetailPresenter.class);
        }

        @Override
        public void bind(QuestionnaireNPSActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever creates a
            // QuestionnaireDetailPresenter.
            target.mvpPresenter = (QuestionnaireDetailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(QuestionnaireNPSActivity delegated) {
            return new QuestionnaireDetailPresenter();
        }
    }
}
