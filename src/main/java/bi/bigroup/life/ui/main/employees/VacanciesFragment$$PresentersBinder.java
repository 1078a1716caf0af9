/*
 * Lets Moxy supply VacanciesFragment's mvpPresenter: getPresenterFields returns a single field
 * descriptor, whose providePresenter builds a VacanciesPresenter and whose bind stores it in the
 * fragment.
 */
package bi.bigroup.life.ui.main.employees;

import bi.bigroup.life.mvp.main.employees.VacanciesPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

// Generated code from Moxy. Do not modify!
public class VacanciesFragment$$PresentersBinder extends PresenterBinder<VacanciesFragment> {

  @Override
  public List<PresenterField<VacanciesFragment>> getPresenterFields() {
    List<PresenterField<VacanciesFragment>> presenters = new ArrayList<>();

    presenters.add(new mvpPresenterBinder());
    return presenters;
  }

  public class mvpPresenterBinder extends PresenterField<VacanciesFragment> {
    public mvpPresenterBinder(){
      // Registers the field under the tag "mvpPresenter" as a LOCAL presenter of class
      // VacanciesPresenter.
      super("mvpPresenter", PresenterType.LOCAL, null, VacanciesPresenter.class);
    }

    @Override
    public void bind(VacanciesFragment target, MvpPresenter presenter) {
      // Assigning the field directly requires mvpPresenter to be non-private and reachable from
      // this package.
      target.mvpPresenter = (VacanciesPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(VacanciesFragment delegated) {
      // Each call returns a new instance and takes nothing from the fragment.
      return new VacanciesPresenter();
    }
  }
}
