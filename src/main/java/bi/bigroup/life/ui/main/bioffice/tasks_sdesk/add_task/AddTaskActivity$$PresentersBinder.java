/*
 * Supplies AddTaskActivity's presenter to Moxy through one descriptor: providePresenter makes a
 * new AddTaskPresenter, and bind writes it into the activity's mvpPresenter field.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task;

import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.AddTaskPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AddTaskActivity$$PresentersBinder extends PresenterBinder<AddTaskActivity> {

    /**
     * Describes the mvpPresenter field: LOCAL type, null tag, AddTaskPresenter class.
     */
    public class mvpPresenterBinder extends PresenterField<AddTaskActivity> {
        public mvpPresenterBinder() {
            super("mvpPresenter", PresenterType.LOCAL, null, AddTaskPresenter.class);
        }

        @Override
        public void bind(AddTaskActivity target, MvpPresenter presenter) {
            target.mvpPresenter = (AddTaskPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddTaskActivity target) {
            // No state from the activity is passed to the new presenter.
            return new AddTaskPresenter();
        }
    }


    @Override
    public List<PresenterField<AddTaskActivity>> getPresenterFields() {
        // Sized for the one descriptor.
        List<PresenterField<AddTaskActivity>> presenters = new ArrayList<>(1);
        presenters.add(new mvpPresenterBinder());
        return presenters;
    }

}
