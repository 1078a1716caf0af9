/*
 * Tells the Moxy framework how to supply the presenter of TasksBoardFragment. getPresenterFields
 * hands back a single field descriptor, whose providePresenter builds a new TasksPresenter and
 * whose bind then writes that instance into the fragment's mvpPresenter field.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board;

import bi.bigroup.life.mvp.main.bioffice.tasks_board.TasksPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class TasksBoardFragment$$PresentersBinder extends PresenterBinder<TasksBoardFragment> {

    @Override
    public List<PresenterField<TasksBoardFragment>> getPresenterFields() {
        List<PresenterField<TasksBoardFragment>> list = new ArrayList<>();

        list.add(new mvpPresenterBinder());
        return list;
    }

    public class mvpPresenterBinder extends PresenterField<TasksBoardFragment> {
        public mvpPresenterBinder() {
            // The name matches the fragment's field, LOCAL type is used and no tag is given.
            super("mvpPresenter", PresenterType.LOCAL, null, TasksPresenter.class);
        }

        @Override
        public void bind(TasksBoardFragment target, MvpPresenter presenter) {
            // This is a direct field write, so mvpPresenter in the fragment must not become
            // private.
            target.mvpPresenter = (TasksPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TasksBoardFragment target) {
            return new TasksPresenter();
        }
    }

}
