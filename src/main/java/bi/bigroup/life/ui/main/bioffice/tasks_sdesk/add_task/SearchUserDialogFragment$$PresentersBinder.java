/*
 * Supplies SearchUserDialogFragment's presenter to Moxy. One descriptor's providePresenter creates
 * a SearchUserPresenter, and its bind writes that presenter into the dialog's mvpPresenter field.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task;

import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SearchUserDialogFragment$$PresentersBinder extends PresenterBinder<SearchUserDialogFragment> {

    /**
     * Descriptor for mvpPresenter, LOCAL with no tag; the field name string must match the field
     * that bind assigns.
     */
    public class mvpPresenterBinder extends PresenterField<SearchUserDialogFragment> {
        public mvpPresenterBinder() {
            super("mvpPresenter", PresenterType.LOCAL, null, SearchUserPresenter.class);
        }

        @Override
        public void bind(SearchUserDialogFragment target, MvpPresenter presenter) {
            // The presenter is cast to SearchUserPresenter before assignment.
            target.mvpPresenter = (SearchUserPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SearchUserDialogFragment target) {
            // The dialog instance is not used to build the presenter.
            return new SearchUserPresenter();
        }
    }


    @Override
    public List<PresenterField<SearchUserDialogFragment>> getPresenterFields() {
        // Sized for the one descriptor.
        List<PresenterField<SearchUserDialogFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mvpPresenterBinder());
        return presenters;
    }

}
