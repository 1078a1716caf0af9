/*
 * Describes to Moxy the one presenter field of NewPwdActivity. Its single descriptor creates a new
 * NewPwdPresenter and stores the presenter Moxy supplies in the activity's mvpPresenter field.
 */
package bi.bigroup.life.ui.auth;

import bi.bigroup.life.mvp.auth.NewPwdPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy which presenter fields NewPwdActivity has and how to create and assign them.
 */
public class NewPwdActivity$$PresentersBinder extends PresenterBinder<NewPwdActivity> {

    @Override
    public List<PresenterField<NewPwdActivity>> getPresenterFields() {
        List<PresenterField<NewPwdActivity>> res = new ArrayList<PresenterField<NewPwdActivity>>();
        
        res.add(new mvpPresenterBinder());
        
        return res;
    }

    public class mvpPresenterBinder extends PresenterField<NewPwdActivity> {
        
        public mvpPresenterBinder() {
            // LOCAL with a null tag scopes the presenter to this activity instance. The name is
            // the field that bind assigns.
            super("mvpPresenter", PresenterType.LOCAL, null, NewPwdPresenter.class);
        }

        @Override
        public void bind(NewPwdActivity target, MvpPresenter presenter) {
            // The cast is sound since providePresenter builds only NewPwdPresenter.
            target.mvpPresenter = (NewPwdPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewPwdActivity target) {
            return new NewPwdPresenter();
        }
    }
}
