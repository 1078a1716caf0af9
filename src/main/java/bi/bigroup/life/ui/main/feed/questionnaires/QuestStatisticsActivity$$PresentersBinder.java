/*
 * Moxy uses this binder to fill the activity's one presenter field. getPresenterFields returns a
 * single descriptor; its providePresenter builds a fresh QuestStatisticsPresenter and its bind
 * stores it into mvpPresenter.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import bi.bigroup.life.mvp.main.feed.questionnaires.QuestStatisticsPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy which presenter fields QuestStatisticsActivity has and how to create and assign them.
 */
public class QuestStatisticsActivity$$PresentersBinder extends PresenterBinder<QuestStatisticsActivity> {

    @Override
    public List<PresenterField<QuestStatisticsActivity>> getPresenterFields() {
        // A new list on each call, holding one descriptor because the activity has one injected
        // field.
        List<PresenterField<QuestStatisticsActivity>> res = new ArrayList<PresenterField<QuestStatisticsActivity>>();
        
        res.add(new mvpPresenterBinder());
        
        return res;
    }

    public class mvpPresenterBinder extends PresenterField<QuestStatisticsActivity> {
        
        public mvpPresenterBinder() {
            // Passes the field name, LOCAL type, no tag and the presenter class. The name must
            // match the field that bind assigns.
            super("mvpPresenter", PresenterType.LOCAL, null, QuestStatisticsPresenter.class);
        }

        @Override
        public void bind(QuestStatisticsActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever creates QuestStatisticsPresenter.
            target.mvpPresenter = (QuestStatisticsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(QuestStatisticsActivity target) {
            return new QuestStatisticsPresenter();
        }
    }
}
