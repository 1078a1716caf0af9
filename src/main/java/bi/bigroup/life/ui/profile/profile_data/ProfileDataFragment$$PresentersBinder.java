/*
 * Tells Moxy that ProfileDataFragment has one presenter field, mvpPresenter, of type
 * ProfileDataPresenter, declared LOCAL with no tag. providePresenter creates the instance, and
 * bind writes it into the fragment field.
 */
package bi.bigroup.life.ui.profile.profile_data;

import bi.bigroup.life.mvp.profile.profile_data.ProfileDataPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy which presenter fields ProfileDataFragment has and how to create and assign them.
 */
public class ProfileDataFragment$$PresentersBinder extends PresenterBinder<ProfileDataFragment> {

    @Override
    public List<PresenterField<ProfileDataFragment>> getPresenterFields() {
        List<PresenterField<ProfileDataFragment>> res = new ArrayList<PresenterField<ProfileDataFragment>>();

        // Only one PresenterField is returned, matching the single @InjectPresenter field.
        res.add(new mvpPresenterBinder());

        return res;
    }

    public class mvpPresenterBinder extends PresenterField<ProfileDataFragment> {

        public mvpPresenterBinder() {
            // The name, type, tag and class passed here describe the field that bind assigns
            // below.
            super("mvpPresenter", PresenterType.LOCAL, null, ProfileDataPresenter.class);
        }

        @Override
        public void bind(ProfileDataFragment target, MvpPresenter presenter) {
            // The cast agrees with the class given to super and with providePresenter's return
            // type.
            target.mvpPresenter = (ProfileDataPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileDataFragment target) {
            // A fresh presenter is created on each call, independent of the target.
            return new ProfileDataPresenter();
        }
    }
}
