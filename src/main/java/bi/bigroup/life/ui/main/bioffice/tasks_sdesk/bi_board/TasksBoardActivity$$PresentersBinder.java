/*
 * Supplies the presenter wiring for TasksBoardActivity. The single descriptor returned by
 * getPresenterFields lets the MVP library create a TasksBoardPresenter through providePresenter
 * and store it in the activity's mvpPresenter field through bind. It is registered as LOCAL under
 * the tag "mvpPresenter", with no presenter id.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board;

import bi.bigroup.life.mvp.main.bioffice.tasks_board.TasksBoardPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class TasksBoardActivity$$PresentersBinder extends PresenterBinder<TasksBoardActivity> {

    public class mvpPresenterBinder extends PresenterField<TasksBoardActivity> {
        public mvpPresenterBinder() {
            super("mvpPresenter", PresenterType.LOCAL, null, TasksBoardPresenter.class);
        }

        @Override
        public void bind(TasksBoardActivity target, MvpPresenter presenter) {
            // The cast matches the only type providePresenter creates.
            target.mvpPresenter = (TasksBoardPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TasksBoardActivity target) {
            return new TasksBoardPresenter();
        }
    }


    @Override
    public List<PresenterField<TasksBoardActivity>> getPresenterFields() {
        List<PresenterField<TasksBoardActivity>> presenters = new ArrayList<>(1);
        presenters.add(new mvpPresenterBinder());
        return presenters;
    }

}
