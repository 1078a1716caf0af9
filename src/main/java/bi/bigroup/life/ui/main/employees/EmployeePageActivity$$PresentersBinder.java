/*
 * Lets Moxy supply EmployeePageActivity with its presenter. One field is listed, and its binder
 * creates an EmployeePagePresenter when asked and writes it into the activity's mvpPresenter
 * field.
 */
package bi.bigroup.life.ui.main.employees;

import bi.bigroup.life.mvp.main.employees.EmployeePagePresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

// Generated code from Moxy. Do not modify!
public class EmployeePageActivity$$PresentersBinder extends PresenterBinder<EmployeePageActivity> {

  @Override
  public List<PresenterField<EmployeePageActivity>> getPresenterFields() {
    List<PresenterField<EmployeePageActivity>> presenters = new ArrayList<>();

    presenters.add(new mvpPresenterBinder());
    return presenters;
  }

  public class mvpPresenterBinder extends PresenterField<EmployeePageActivity> {
    public mvpPresenterBinder(){
      // The LOCAL type and null tag tie the presenter to this activity's delegate instead of a
      // shared tag.
      super("mvpPresenter", PresenterType.LOCAL, null, EmployeePagePresenter.class);
    }

    @Override
    public void bind(EmployeePageActivity target, MvpPresenter presenter) {
      // The cast matches the class given to the super constructor above.
      target.mvpPresenter = (EmployeePagePresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(EmployeePageActivity delegated) {
      return new EmployeePagePresenter();
    }
  }
}
