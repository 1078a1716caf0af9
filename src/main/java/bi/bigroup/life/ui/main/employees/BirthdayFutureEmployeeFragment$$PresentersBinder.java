/*
 * Tells Moxy which presenter field BirthdayFutureEmployeeFragment has and how to fill it.
 * getPresenterFields returns a single entry. That entry names the field mvpPresenter, marks it
 * LOCAL with no tag, creates a fresh AllEmployeesPresenter when one is needed, and writes the
 * instance back into the fragment.
 */
package bi.bigroup.life.ui.main.employees;

import bi.bigroup.life.mvp.main.employees.AllEmployeesPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class BirthdayFutureEmployeeFragment$$PresentersBinder extends PresenterBinder<BirthdayFutureEmployeeFragment> {
    @Override
    public List<PresenterField<BirthdayFutureEmployeeFragment>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field added below.
        List<PresenterField<BirthdayFutureEmployeeFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mvpPresenterBinder());
        return presenters;
    }

    public class mvpPresenterBinder extends PresenterField<BirthdayFutureEmployeeFragment> {
        public mvpPresenterBinder() {
            // The arguments are the field name, the presenter scope, a null tag, and the presenter
            // class the field holds.
            super(
                    "mvpPresenter",
                    PresenterType.LOCAL,
                    null,
                    AllEmployeesPresenter.class
            );
        }

        @Override
        public void bind(BirthdayFutureEmployeeFragment target, MvpPresenter presenter) {
            // The cast cannot fail for presenters from providePresenter, which only ever returns
            // AllEmployeesPresenter.
            target.mvpPresenter = (AllEmployeesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BirthdayFutureEmployeeFragment delegated) {
            return new AllEmployeesPresenter();
        }

    }
}
