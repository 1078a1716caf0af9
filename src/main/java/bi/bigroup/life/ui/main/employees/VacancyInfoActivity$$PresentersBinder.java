/*
 * Supplies the MVP library with the single presenter field of VacancyInfoActivity. The library
 * reads the field list, asks the one entry to create a VacancyInfoPresenter, and then has that
 * entry write the presenter into the activity's mvpPresenter field.
 */
package bi.bigroup.life.ui.main.employees;

import bi.bigroup.life.mvp.main.employees.VacancyInfoPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds presenter fields and creates delegates to get/create presenter and bind view with.
 */

public class VacancyInfoActivity$$PresentersBinder extends PresenterBinder<VacancyInfoActivity> {

    public class mvpPresenterBinder extends PresenterField<VacancyInfoActivity> {
        public mvpPresenterBinder() {
            // Registers the field named mvpPresenter as a LOCAL presenter of class
            // VacancyInfoPresenter, with no explicit tag.
            super("mvpPresenter", PresenterType.LOCAL, null, VacancyInfoPresenter.class);
        }

        @Override
        public void bind(VacancyInfoActivity target, MvpPresenter presenter) {
            // Writes straight into the activity's field, so that field must keep package access
            // rather than become private.
            target.mvpPresenter = (VacancyInfoPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(VacancyInfoActivity delegated) {
            // Each call builds a new presenter, and the activity passed in is not used to set it
            // up.
            return new VacancyInfoPresenter();
        }
    }

    @Override
    public List<PresenterField<VacancyInfoActivity>> getPresenterFields() {
        // The capacity of 1 matches the one presenter field added below.
        List<PresenterField<VacancyInfoActivity>> presenters = new ArrayList<PresenterField<VacancyInfoActivity>>(1);

        presenters.add(new mvpPresenterBinder());
        return presenters;
    }

}
