/*
 * Tells the Moxy library how to supply the fragment's presenter. getPresenterFields returns one
 * field descriptor, and the library uses its providePresenter to get a TasksServicesPresenter and
 * its bind to store that presenter in the fragment's mvpPresenter field.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk;

import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.TasksServicesPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class TasksServicesFragment$$PresentersBinder extends PresenterBinder<TasksServicesFragment> {

    @Override
    public List<PresenterField<TasksServicesFragment>> getPresenterFields() {
        // One descriptor, for the one presenter field.
        List<PresenterField<TasksServicesFragment>> list = new ArrayList<>();

        list.add(new mvpPresenterBinder());
        return list;
    }

    /**
     * The name passed to super has to be the field that bind writes.
     */
    public class mvpPresenterBinder extends PresenterField<TasksServicesFragment> {
        public mvpPresenterBinder() {
            // A null tag is passed here, and the presenter class is TasksServicesPresenter.
            super("mvpPresenter", PresenterType.LOCAL, null, TasksServicesPresenter.class);
        }

        @Override
        public void bind(TasksServicesFragment target, MvpPresenter presenter) {
            // The cast relies on receiving a TasksServicesPresenter; a presenter of another class
            // would throw ClassCastException.
            target.mvpPresenter = (TasksServicesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TasksServicesFragment target) {
            // A fresh TasksServicesPresenter is built whenever the library asks for one.
            return new TasksServicesPresenter();
        }
    }

}
