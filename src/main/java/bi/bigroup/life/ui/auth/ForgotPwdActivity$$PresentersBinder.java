/*
 * Describes to Moxy the one presenter field of ForgotPwdActivity. getPresenterFields returns a
 * single descriptor, which creates a new ForgotPwdPresenter and assigns the presenter Moxy
 * supplies to the activity's mvpPresenter field.
 */
package bi.bigroup.life.ui.auth;

import bi.bigroup.life.mvp.auth.ForgotPwdPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy which presenter fields ForgotPwdActivity has and how to create and assign them.
 */
public class ForgotPwdActivity$$PresentersBinder extends PresenterBinder<ForgotPwdActivity> {

    @Override
    public List<PresenterField<ForgotPwdActivity>> getPresenterFields() {
        List<PresenterField<ForgotPwdActivity>> res = new ArrayList<PresenterField<ForgotPwdActivity>>();
        
        res.add(new mvpPresenterBinder());
        
        return res;
    }

    public class mvpPresenterBinder extends PresenterField<ForgotPwdActivity> {
        
        public mvpPresenterBinder() {
            // LOCAL with a null tag scopes the presenter to this activity instance. The name
            // "mvpPresenter" is the field bind writes.
            super("mvpPresenter", PresenterType.LOCAL, null, ForgotPwdPresenter.class);
        }

        @Override
        public void bind(ForgotPwdActivity target, MvpPresenter presenter) {
            // Safe as a cast only because providePresenter creates nothing but ForgotPwdPresenter.
            target.mvpPresenter = (ForgotPwdPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ForgotPwdActivity target) {
            return new ForgotPwdPresenter();
        }
    }
}
