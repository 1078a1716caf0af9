/*
 * Describes to Moxy one field, mvpPresenter, with LOCAL scope and class MyAnswersPresenter. Moxy
 * calls providePresenter to create the presenter and bind to store it in the activity.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import bi.bigroup.life.mvp.main.feed.questionnaires.MyAnswersPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy which presenter fields MyAnswersActivity has and how to create and assign them.
 */
public class MyAnswersActivity$$PresentersBinder extends PresenterBinder<MyAnswersActivity> {

    @Override
    public List<PresenterField<MyAnswersActivity>> getPresenterFields() {
        List<PresenterField<MyAnswersActivity>> res = new ArrayList<PresenterField<MyAnswersActivity>>();
        
        res.add(new mvpPresenterBinder());
        
        return res;
    }

    public class mvpPresenterBinder extends PresenterField<MyAnswersActivity> {
        
        public mvpPresenterBinder() {
            // The string is the field's name, LOCAL is the scope and the class matches what
            // providePresenter returns.
            super("mvpPresenter", PresenterType.LOCAL, null, MyAnswersPresenter.class);
        }

        @Override
        public void bind(MyAnswersActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter only returns MyAnswersPresenter.
            target.mvpPresenter = (MyAnswersPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MyAnswersActivity target) {
            // Created without arguments; MyAnswersActivity calls init on it in onCreate before any
            // request.
            return new MyAnswersPresenter();
        }
    }
}
