/*
 * Describes to Moxy the single presenter field of ProfileActivity. providePresenter creates a new
 * ProfilePresenter, and bind writes it into the activity's mvpPresenter. LOCAL with a null tag
 * scopes that presenter to this activity instead of sharing it under a key.
 */
package bi.bigroup.life.ui.profile;

import bi.bigroup.life.mvp.profile.ProfilePresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy which presenter fields ProfileActivity has and how to create and assign them.
 */
public class ProfileActivity$$PresentersBinder extends PresenterBinder<ProfileActivity> {

    @Override
    public List<PresenterField<ProfileActivity>> getPresenterFields() {
        List<PresenterField<ProfileActivity>> res = new ArrayList<PresenterField<ProfileActivity>>();

        // One entry, one for each @InjectPresenter field on the activity.
        res.add(new mvpPresenterBinder());

        return res;
    }

    public class mvpPresenterBinder extends PresenterField<ProfileActivity> {

        public mvpPresenterBinder() {
            super("mvpPresenter", PresenterType.LOCAL, null, ProfilePresenter.class);
        }

        @Override
        public void bind(ProfileActivity target, MvpPresenter presenter) {
            // The cast relies on Moxy passing the object from providePresenter; the field must
            // stay non-private for this cross-class write.
            target.mvpPresenter = (ProfilePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileActivity target) {
            return new ProfilePresenter();
        }
    }
}
