/*
 * Tells the MVP library how to fill the activity's single presenter field, mvpPresenter. The
 * library asks getPresenterFields for the descriptors, calls providePresenter when it needs a new
 * instance, and then hands the instance to bind, which stores it on the activity.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import bi.bigroup.life.mvp.main.feed.questionnaires.QuestionnaireDetailPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireDetailsActivity$$PresentersBinder extends PresenterBinder<bi.bigroup.life.ui.main.feed.questionnaires.QuestionnaireDetailsActivity> {
    
    @Override
    public List<PresenterField<bi.bigroup.life.ui.main.feed.questionnaires.QuestionnaireDetailsActivity>> getPresenterFields() {
        // The list is sized for its one entry, because the activity declares only one injected
        // presenter.
        List<PresenterField<bi.bigroup.life.ui.main.feed.questionnaires.QuestionnaireDetailsActivity>> presenters = new ArrayList<>(1);
        presenters.add(new mvpPresenterBinder());
        return presenters;
    }
    
    
    public class mvpPresenterBinder extends PresenterField<bi.bigroup.life.ui.main.feed.questionnaires.QuestionnaireDetailsActivity> {
        
        public mvpPresenterBinder() {
            // Passes the field name, the LOCAL scope, no tag (null) and the presenter class to the
            // library.
            super("mvpPresenter", PresenterType.LOCAL, null, QuestionnaireDetailPresenter.class);
        }
        
        @Override
        public void bind(bi.bigroup.life.ui.main.feed.questionnaires.QuestionnaireDetailsActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter below only ever creates
            // QuestionnaireDetailPresenter.
            target.mvpPresenter = (QuestionnaireDetailPresenter)presenter;
        }
        
        @Override
        public MvpPresenter<?> providePresenter(bi.bigroup.life.ui.main.feed.questionnaires.QuestionnaireDetailsActivity delegated) {
            return new QuestionnaireDetailPresenter();
        }
        
    }
}
