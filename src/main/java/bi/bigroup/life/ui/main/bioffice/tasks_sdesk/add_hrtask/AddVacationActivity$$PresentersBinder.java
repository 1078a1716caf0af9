/*
 * Connects AddVacationActivity to its presenter. It gives the presenter framework one field
 * descriptor. That descriptor creates a VacationPresenter when one is needed and stores the
 * presenter in the activity's mvpPresenter field.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_hrtask;

import bi.bigroup.life.mvp.main.bioffice.add_vacation.VacationPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AddVacationActivity$$PresentersBinder extends PresenterBinder<AddVacationActivity> {
    @Override
    public List<PresenterField<AddVacationActivity>> getPresenterFields() {
        List<PresenterField<AddVacationActivity>> presenters = new ArrayList<>(1);

        mvpPresenterBinder mvpPresenterBinder = new mvpPresenterBinder();
        presenters.add(mvpPresenterBinder);

        return presenters;
    }

    public class mvpPresenterBinder extends PresenterField<AddVacationActivity> {
        public mvpPresenterBinder() {
            // PresenterType.LOCAL ties the presenter to this activity instead of sharing it under
            // a tag, so null is passed where a tag would go.
            super("mvpPresenter", PresenterType.LOCAL, null, VacationPresenter.class);
        }

        @Override
        public void bind(AddVacationActivity target, MvpPresenter presenter) {
            target.mvpPresenter = (VacationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddVacationActivity delegated) {
            // Creates a presenter with no arguments; the activity supplies the view and data layer
            // later by calling init in onCreate.
            return new VacationPresenter();
        }
    }
}
