/*
 * Connects the mvpPresenter field of HistoryEmployeesFragment to the Moxy framework. The binder
 * reports one presenter field, and for it Moxy can create a new AllEmployeesPresenter through
 * providePresenter and then assign it to the fragment through bind.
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
public class HistoryEmployeesFragment$$PresentersBinder extends PresenterBinder<HistoryEmployeesFragment> {
  @Override public List<PresenterField<HistoryEmployeesFragment>> getPresenterFields() {
    // The list is sized for one entry because the fragment declares a single injected presenter.
    List<PresenterField<HistoryEmployeesFragment>> presenters = new ArrayList<>(1);

    presenters.add(new mvpPresenterBinder());

    return presenters;
  }

  /**
   * presenter binder for field:
   * bi.bigroup.life.mvp.main.employees.AllEmployeesPresenter bi.bigroup.life.ui.main.employees.HistoryEmployeesFragment.mvpPresenter
   */
  public class mvpPresenterBinder extends PresenterField<HistoryEmployeesFragment> {
    public mvpPresenterBinder() {
      // Passes the field name, LOCAL scope so the presenter belongs to this fragment instance, no
      // custom tag, and the presenter class.
      super("mvpPresenter", PresenterType.LOCAL, null, AllEmployeesPresenter.class);
    }

    @Override
    public void bind(HistoryEmployeesFragment target, MvpPresenter presenter) {
      // The cast holds because this field is registered with AllEmployeesPresenter as its
      // presenter class.
      target.mvpPresenter = (AllEmployeesPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(HistoryEmployeesFragment target) {
      // Builds a presenter with its no-argument constructor; the fragment must still call init on
      // it before using it.
      return new AllEmployeesPresenter();
    }
  }
}
