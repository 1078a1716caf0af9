/*
 * Gives the MVP library the fragment's one presenter field. getPresenterFields returns a list with
 * a single binder. That binder names the field mvpPresenter, marks it LOCAL with no tag, creates
 * an EmployeeOrganizationPresenter when asked, and stores the presenter into the fragment with a
 * cast.
 */
package bi.bigroup.life.ui.main.employees;

import bi.bigroup.life.mvp.main.employees.EmployeeOrganizationPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class EmployeeOrganizationFragment$$PresentersBinder extends PresenterBinder<EmployeeOrganizationFragment> {

    @Override
    public List<PresenterField<EmployeeOrganizationFragment>> getPresenterFields() {
        // Capacity 1 matches the single binder added below.
        List<PresenterField<EmployeeOrganizationFragment>> presenters = new ArrayList<PresenterField<EmployeeOrganizationFragment>>(1);

        mvpPresenterBinder setterBinder;

        setterBinder = new mvpPresenterBinder();
        presenters.add(setterBinder);

        return presenters;
    }

    /**
     * Binder for the injected mvpPresenter field
     */
    public class mvpPresenterBinder extends PresenterField<EmployeeOrganizationFragment> {
        public mvpPresenterBinder() {
            // Passes the field name, the LOCAL presenter type, a null tag and the presenter class
            // to PresenterField.
            super("mvpPresenter", PresenterType.LOCAL, null, EmployeeOrganizationPresenter.class);
        }

        @Override
        public void bind(EmployeeOrganizationFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever creates
            // EmployeeOrganizationPresenter.
            target.mvpPresenter = (EmployeeOrganizationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EmployeeOrganizationFragment delegated) {
            // Builds a new presenter on each call and ignores the fragment argument.
            return new EmployeeOrganizationPresenter();
        }
    }

}
