/*
 * Tells the MVP library how to supply and attach the presenter for AddProfileErrorActivity. The
 * library reads the field list from getPresenterFields, asks each entry for a new instance through
 * providePresenter when one is needed, then passes that instance to bind, which stores it in the
 * activity's mvpPresenter field.
 */
package bi.bigroup.life.ui.profile.profile_data;

import bi.bigroup.life.mvp.profile.profile_data.ProfileErrorPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AddProfileErrorActivity$$PresentersBinder extends PresenterBinder<bi.bigroup.life.ui.profile.profile_data.AddProfileErrorActivity> {

    public class mvpPresenterBinder extends PresenterField<AddProfileErrorActivity> {
        public mvpPresenterBinder() {
            // Registers mvpPresenter as a LOCAL presenter with a null tag; the cast in bind relies
            // on the class given here.
            super("mvpPresenter", PresenterType.LOCAL, null, ProfileErrorPresenter.class);
        }

        @Override
        public void bind(AddProfileErrorActivity target, MvpPresenter presenter) {
            target.mvpPresenter = (ProfileErrorPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddProfileErrorActivity target) {
            return new ProfileErrorPresenter();
        }
    }


    @Override
    public List<PresenterField<AddProfileErrorActivity>> getPresenterFields() {
        List<PresenterField<AddProfileErrorActivity>> presenters = new ArrayList<>(1);
        presenters.add(new mvpPresenterBinder());
        return presenters;
    }
}
