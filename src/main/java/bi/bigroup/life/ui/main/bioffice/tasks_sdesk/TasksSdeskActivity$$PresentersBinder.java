/*
 * Tells Moxy how to fill the activity's mvpPresenter field. getPresenterFields lists a single
 * PresenterField. Its providePresenter builds the TasksSdeskPresenter, and its bind writes that
 * instance into target.mvpPresenter. The LOCAL type keeps the presenter tied to this activity
 * rather than shared between screens.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk;

import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.TasksSdeskPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class TasksSdeskActivity$$PresentersBinder extends PresenterBinder<TasksSdeskActivity> {

    @Override
    public List<PresenterField<TasksSdeskActivity>> getPresenterFields() {
        List<PresenterField<TasksSdeskActivity>> list = new ArrayList<>();

        // One entry, matching the activity's one presenter field.
        list.add(new mvpPresenterBinder());
        return list;
    }

    public class mvpPresenterBinder extends PresenterField<TasksSdeskActivity> {
        public mvpPresenterBinder() {
            // A null tag is passed here, and the presenter class is TasksSdeskPresenter.
            super("mvpPresenter", PresenterType.LOCAL, null, TasksSdeskPresenter.class);
        }

        @Override
        public void bind(TasksSdeskActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter returns a TasksSdeskPresenter. mvpPresenter
            // must stay non-private so that this class can assign it.
            target.mvpPresenter = (TasksSdeskPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TasksSdeskActivity target) {
            // A fresh TasksSdeskPresenter is built whenever the library asks for one.
            return new TasksSdeskPresenter();
        }
    }

}
