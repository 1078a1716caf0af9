/*
 * Declares the calls that carry organization lists to the employee organization screen, on top of
 * the base view calls.
 */
package bi.bigroup.life.mvp.main.employees;

import bi.bigroup.life.data.models.employees.EmployeeOrganization;
import bi.bigroup.life.mvp.BaseMvpView;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

/**
 * Mvp view for employees information
 */

public interface EmployeeOrganizationView extends BaseMvpView {

    @StateStrategyType(AddToEndStrategy.class)
    void configureView(List<EmployeeOrganization> employee);

    @StateStrategyType(AddToEndStrategy.class)
    void addEmployeesList(List<EmployeeOrganization> employee);

    /**
     * The presenter calls this instead of configureView when isYou is true and no head id is
     * given.
     */
    @StateStrategyType(AddToEndStrategy.class)
    void getID(List<EmployeeOrganization> employee);
}
