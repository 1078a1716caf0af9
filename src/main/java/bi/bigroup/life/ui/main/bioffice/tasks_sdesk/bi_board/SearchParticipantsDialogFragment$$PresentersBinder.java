/*
 * Supplies the presenter wiring for SearchParticipantsDialogFragment. getPresenterFields returns a
 * single field descriptor. The MVP library uses it to create a SearchUserPresenter through
 * providePresenter and then store it in the fragment's mvpPresenter field through bind. The
 * descriptor registers the presenter as LOCAL under the tag "mvpPresenter", with a null presenter
 * id.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board;

import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SearchParticipantsDialogFragment$$PresentersBinder extends PresenterBinder<SearchParticipantsDialogFragment> {

    public class mvpPresenterBinder extends PresenterField<SearchParticipantsDialogFragment> {
        public mvpPresenterBinder() {
            super("mvpPresenter", PresenterType.LOCAL, null, SearchUserPresenter.class);
        }

        @Override
        public void bind(SearchParticipantsDialogFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter in this same descriptor only ever creates
            // SearchUserPresenter instances.
            target.mvpPresenter = (SearchUserPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SearchParticipantsDialogFragment target) {
            return new SearchUserPresenter();
        }
    }


    @Override
    public List<PresenterField<SearchParticipantsDialogFragment>> getPresenterFields() {
        // A capacity of 1 matches the single presenter field the fragment declares.
        List<PresenterField<SearchParticipantsDialogFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mvpPresenterBinder());
        return presenters;
    }

}
