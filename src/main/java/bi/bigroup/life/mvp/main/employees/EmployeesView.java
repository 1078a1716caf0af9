package bi.bigroup.life.mvp.main.employees;

import bi.bigroup.life.mvp.BaseMvpView;

/**
 * Describes the interactions between EmployeesPresenter and view
 */
public interface EmployeesView extends BaseMvpView {

    /**
     * Reports a completed send. Each call is queued and replayed in order.
     */
    void successSent();
}
