/*
 * Presenter for EmployeesView with no logic of its own: init only delegates to BaseMvpPresenter,
 * and @InjectViewState supplies the view state.
 */
package bi.bigroup.life.mvp.main.employees;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

/**
 * Manages the relation between Employees fragment and Model
 */

@InjectViewState
public class EmployeesPresenter extends BaseMvpPresenter<EmployeesView> {

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }
}
