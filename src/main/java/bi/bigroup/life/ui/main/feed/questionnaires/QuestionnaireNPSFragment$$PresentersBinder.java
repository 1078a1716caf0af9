/*
 * Tells the MVP library how to fill the fragment's mvpPresenter field. getPresenterFields returns
 * a single field binder, which declares a local QuestionnaireDetailsPresenter, builds a fresh one
 * when the library asks, and casts and stores the presenter it is handed into the fragment.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import bi.bigroup.life.mvp.main.feed.questionnaires.QuestionnaireDetailsPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireNPSFragment$$PresentersBinder extends PresenterBinder<QuestionnaireNPSFragment> {

    /**
     * Returns binders of the presenters
     * which are annotated with @InjectPresenter in the target class
     */
    @Override
    public List<PresenterField<QuestionnaireNPSFragment>> getPresenterFields() {
        // A new list is built on every call, with one entry for the one injected field.
        List<PresenterField<QuestionnaireNPSFragment>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new mvpPresenterBinder());
        return presenterBinders;
    }

    public class mvpPresenterBinder extends PresenterField<QuestionnaireNPSFragment> {

        public mvpPresenterBinder() {
            // Registers the field under the tag "mvpPresenter" with LOCAL scope and
            // QuestionnaireDetailsPresenter as its class.
            super("mvpPresenter", PresenterType.LOCAL, null, QuestionnaireDetailsPresenter.class);
        }

        @Override
        public void bind(QuestionnaireNPSFragment target, MvpPresenter presenter) {
            // The cast expects the library to pass a QuestionnaireDetailsPresenter; any other type
            // would throw ClassCastException.
            target.mvpPresenter = (QuestionnaireDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(QuestionnaireNPSFragment delegated) {
            // Reads nothing from the fragment, so every call yields a presenter in its default
            // state.
            return new QuestionnaireDetailsPresenter();
        }
    }

}
