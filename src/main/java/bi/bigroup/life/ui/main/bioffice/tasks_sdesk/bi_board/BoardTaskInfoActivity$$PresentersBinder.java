/*
 * Tells the MVP library how to fill BoardTaskInfoActivity's presenter field: one entry, for
 * mvpPresenter, which is given a new TaskInfoPresenter.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board;

import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.TaskInfoPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class BoardTaskInfoActivity$$PresentersBinder extends PresenterBinder<BoardTaskInfoActivity> {

    @Override
    public List<PresenterField<BoardTaskInfoActivity>> getPresenterFields() {

        List<PresenterField<BoardTaskInfoActivity>> list = new ArrayList<>();

        list.add(new mvpPresenterBinder());
        return list;
    }

    public class mvpPresenterBinder extends PresenterField<BoardTaskInfoActivity> {

        public mvpPresenterBinder() {
            // The name, LOCAL type and null third argument describe the one field; the class
            // passed here must match the cast in bind.
            super("mvpPresenter", PresenterType.LOCAL, null, TaskInfoPresenter.class);
        }

        @Override
        public void bind(BoardTaskInfoActivity target, MvpPresenter presenter) {

            // The cast holds for presenters from providePresenter, which only builds a
            // TaskInfoPresenter.
            target.mvpPresenter = (TaskInfoPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BoardTaskInfoActivity target) {

            return new TaskInfoPresenter();
        }
    }
}
