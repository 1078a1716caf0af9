/*
 * Links BirthdayPastEmployeeFragment to its presenter for Moxy. The one PresenterField in the
 * returned list creates an AllEmployeesPresenter in providePresenter, and bind writes the
 * presenter it is given into the fragment's mvpPresenter field.
 */
package bi.bigroup.life.ui.main.employees;

import bi.bigroup.life.mvp.main.employees.AllEmployeesPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

// Generated code from Moxy. Do not modify!
public class BirthdayPastEmployeeFragment$$PresentersBinder extends PresenterBinder<BirthdayPastEmployeeFragment> {

  @Override
  public List<PresenterField<BirthdayPastEmployeeFragment>> getPresenterFields() {
    List<PresenterField<BirthdayPastEmployeeFragment>> presenters = new ArrayList<>();

    presenters.add(new mvpPresenterBinder());
    return presenters;
  }

  public class mvpPresenterBinder extends PresenterField<BirthdayPastEmployeeFragment> {
    public mvpPresenterBinder(){
      super("mvpPresenter", PresenterType.LOCAL, null, AllEmployeesPresenter.class);
    }

    @Override
    public void bind(BirthdayPastEmployeeFragment target, MvpPresenter presenter) {
      // The cast holds for the presenter built by providePresenter, since that method only returns
      // AllEmployeesPresenter.
      target.mvpPresenter = (AllEmployeesPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(BirthdayPastEmployeeFragment delegated) {
      return new AllEmployeesPresenter();
    }
  }
}
