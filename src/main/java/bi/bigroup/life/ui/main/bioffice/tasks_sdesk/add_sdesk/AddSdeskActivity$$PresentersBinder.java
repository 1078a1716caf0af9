/*
 * Supplies AddSdeskActivity's presenter to Moxy. The single descriptor in getPresenterFields
 * creates an AddSdeskPresenter and assigns it to the activity's mvpPresenter field.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_sdesk;

import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_sdesk.AddSdeskPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AddSdeskActivity$$PresentersBinder extends PresenterBinder<AddSdeskActivity> {

    /**
     * LOCAL descriptor with no tag for the mvpPresenter field.
     */
    public class mvpPresenterBinder extends PresenterField<AddSdeskActivity> {
        public mvpPresenterBinder() {
            super("mvpPresenter", PresenterType.LOCAL, null, AddSdeskPresenter.class);
        }

        @Override
        public void bind(AddSdeskActivity target, MvpPresenter presenter) {
            // Cast to AddSdeskPresenter; a presenter of another class would throw
            // ClassCastException.
            target.mvpPresenter = (AddSdeskPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddSdeskActivity target) {
            return new AddSdeskPresenter();
        }
    }


    @Override
    public List<PresenterField<AddSdeskActivity>> getPresenterFields() {
        // Capacity 1 fits the one descriptor added.
        List<PresenterField<AddSdeskActivity>> presenters = new ArrayList<>(1);
        presenters.add(new mvpPresenterBinder());
        return presenters;
    }

}
