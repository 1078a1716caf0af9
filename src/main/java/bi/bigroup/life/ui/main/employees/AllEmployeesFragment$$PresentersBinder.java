/*
 * Lets Moxy create and inject the presenter of AllEmployeesFragment. getPresenterFields reports a
 * single field, whose binder builds a new AllEmployeesPresenter on request and assigns it to
 * target.mvpPresenter.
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
public class AllEmployeesFragment$$PresentersBinder extends PresenterBinder<AllEmployeesFragment> {

  @Override
  public List<PresenterField<AllEmployeesFragment>> getPresenterFields() {
    List<PresenterField<AllEmployeesFragment>> presenters = new ArrayList<>();

    presenters.add(new mvpPresenterBinder());
    return presenters;
  }

  public class mvpPresenterBinder extends PresenterField<AllEmployeesFragment> {
    public mvpPresenterBinder(){
      // LOCAL with a null tag: the presenter belongs to this fragment's own delegate and is not
      // shared by tag with other views.
      super("mvpPresenter", PresenterType.LOCAL, null, AllEmployeesPresenter.class);
    }

    @Override
    public void bind(AllEmployeesFragment target, MvpPresenter presenter) {
      target.mvpPresenter = (AllEmployeesPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(AllEmployeesFragment delegated) {
      // Built with its no-argument constructor, so the presenter takes no data from the fragment.
      return new AllEmployeesPresenter();
    }
  }
}
