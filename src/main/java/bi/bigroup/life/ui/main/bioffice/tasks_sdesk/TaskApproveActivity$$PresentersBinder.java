/*
 * Supplies Moxy with the one presenter field of TaskApproveActivity. getPresenterFields returns a
 * single descriptor, whose providePresenter builds a new ApproveTaskServicePresenter and whose
 * bind casts that presenter and stores it in the activity's mvpPresenter field.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk;

import bi.bigroup.life.mvp.main.bioffice.doocuments.ApproveTaskServicePresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class TaskApproveActivity$$PresentersBinder extends PresenterBinder<TaskApproveActivity> {

    public class mvpPresenterBinder extends PresenterField<TaskApproveActivity> {
        public mvpPresenterBinder() {
            // Names the target field, marks it LOCAL with no tag, and declares the presenter class
            // that bind later casts to.
            super("mvpPresenter", PresenterType.LOCAL, null, ApproveTaskServicePresenter.class);
        }

        @Override
        public void bind(TaskApproveActivity target, MvpPresenter presenter) {
            target.mvpPresenter = (ApproveTaskServicePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TaskApproveActivity delegateView) {
            return new ApproveTaskServicePresenter();
        }
    }

    @Override
    public List<PresenterField<TaskApproveActivity>> getPresenterFields() {
        List<PresenterField<TaskApproveActivity>> presenters = new ArrayList<>();
        presenters.add(new mvpPresenterBinder());
        return presenters;
    }

}
