/*
 * Tells Moxy that AuthActivity has one presenter field, mvpPresenter. The binder creates a new
 * AuthPresenter for that field and assigns it back into the activity by a cast. The field is
 * registered as LOCAL with a null tag.
 */
package bi.bigroup.life.ui.auth;

import bi.bigroup.life.mvp.auth.AuthPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy which presenter fields AuthActivity has and how to create and assign them.
 */
public class AuthActivity$$PresentersBinder extends PresenterBinder<AuthActivity> {

    @Override
    public List<PresenterField<AuthActivity>> getPresenterFields() {
        // The list has one entry, matching the single @InjectPresenter field in AuthActivity.
        List<PresenterField<AuthActivity>> res = new ArrayList<PresenterField<AuthActivity>>();
        
        res.add(new mvpPresenterBinder());
        
        return res;
    }

    public class mvpPresenterBinder extends PresenterField<AuthActivity> {
        
        public mvpPresenterBinder() {
            // The field name, presenter type, tag and presenter class that Moxy uses to store and
            // look up this presenter.
            super("mvpPresenter", PresenterType.LOCAL, null, AuthPresenter.class);
        }

        @Override
        public void bind(AuthActivity target, MvpPresenter presenter) {
            // Writes straight into the package-private field, so the field must stay non-private
            // and keep the AuthPresenter type.
            target.mvpPresenter = (AuthPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AuthActivity target) {
            // Each call returns a new presenter with no arguments.
            return new AuthPresenter();
        }
    }
}
