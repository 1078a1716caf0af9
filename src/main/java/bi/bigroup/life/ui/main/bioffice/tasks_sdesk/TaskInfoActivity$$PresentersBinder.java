/*
 * Tells the Moxy MVP library how to create and assign the one presenter TaskInfoActivity declares.
 * getPresenterFields returns a single-entry list. That entry's field creates a new
 * TaskInfoPresenter and writes it into the activity's mvpPresenter field.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk;

import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.TaskInfoPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class TaskInfoActivity$$PresentersBinder extends PresenterBinder<TaskInfoActivity> {

    /**
     * Bind presenters to Delegates and add to presentersBinders list
     */
    @Override
    public List<PresenterField<TaskInfoActivity>> getPresenterFields() {
        List<PresenterField<TaskInfoActivity>> presenters = new ArrayList<PresenterField<TaskInfoActivity>>(1);

        PresenterField<TaskInfoActivity> presenterField;

        presenterField = new mvpPresenterBinder();
        presenters.add(presenterField);

        return presenters;
    }

    public class mvpPresenterBinder extends PresenterField<TaskInfoActivity> {

        public mvpPresenterBinder() {
            // Gives the activity's field name, a LOCAL presenter type, no tag, and the presenter
            // class.
            super("mvpPresenter", PresenterType.LOCAL, null, TaskInfoPresenter.class);
        }

        @Override
        public void bind(TaskInfoActivity delegate, MvpPresenter presenter) {
            // The cast holds because providePresenter supplies this field only with
            // TaskInfoPresenter instances.
            delegate.mvpPresenter = (TaskInfoPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TaskInfoActivity delegate) {
            return new TaskInfoPresenter();
        }
    }
}
