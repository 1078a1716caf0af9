/*
 * Describes to the Moxy MVP library how to supply the activity's presenter. getPresenterFields
 * returns one descriptor for the field named "presenter". The descriptor's providePresenter builds
 * a CreateGroupSecondPresenter with its no-argument constructor, and bind assigns that instance to
 * the activity's field.
 */
package bi.bigroup.life.ui.main.chat.group;

import bi.bigroup.life.mvp.main.chat.group.CreateGroupSecondPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupSecondActivity$$PresentersBinder extends PresenterBinder<CreateGroupSecondActivity> {
    @Override
    public List<PresenterField<CreateGroupSecondActivity>> getPresenterFields() {
        // Capacity 1 matches the single presenter field that is added.
        List<PresenterField<CreateGroupSecondActivity>> presenters = new ArrayList<>(1);

        PresenterField<CreateGroupSecondActivity> presenterField;
        presenterField = new CreateGroupSecondActivity$$PresentersBinder.presenterBinder();
        presenters.add(presenterField);

        return presenters;
    }

    public class presenterBinder extends PresenterField<CreateGroupSecondActivity> {
        public presenterBinder() {
            // The name must match the activity's field. LOCAL scopes the presenter to this view
            // rather than sharing it globally, and the null tag leaves Moxy to choose its default
            // tag.
            super("presenter", PresenterType.LOCAL, null, CreateGroupSecondPresenter.class);
        }

        @Override
        public void bind(CreateGroupSecondActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter only returns CreateGroupSecondPresenter.
            target.presenter = (CreateGroupSecondPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CreateGroupSecondActivity delegated) {
            return new CreateGroupSecondPresenter();
        }
    }
}
