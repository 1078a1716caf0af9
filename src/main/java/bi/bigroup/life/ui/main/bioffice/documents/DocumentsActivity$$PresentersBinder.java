/*
 * Tells the Moxy MVP library which presenter DocumentsActivity holds and how to supply it:
 * getPresenterFields returns a single descriptor, whose providePresenter builds a new
 * DocumentsServicePresenter and whose bind casts it and stores it in the activity's mvpPresenter
 * field.
 */
package bi.bigroup.life.ui.main.bioffice.documents;

import bi.bigroup.life.mvp.main.bioffice.doocuments.DocumentsServicePresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class DocumentsActivity$$PresentersBinder extends PresenterBinder<DocumentsActivity> {
    @Override
    public List<PresenterField<DocumentsActivity>> getPresenterFields() {
        List<PresenterField<DocumentsActivity>> presenters = new ArrayList<>(1);

        presenters.add(new mvpPresenterBinder());
        return presenters;
    }

    public class mvpPresenterBinder extends PresenterField<DocumentsActivity> {
        public mvpPresenterBinder() {
            // Registers the field under the tag "mvpPresenter" with LOCAL type, no presenter id,
            // and DocumentsServicePresenter as the presenter class.
            super("mvpPresenter", PresenterType.LOCAL, null, DocumentsServicePresenter.class);
        }

        @Override
        public void bind(DocumentsActivity target, MvpPresenter presenter) {
            target.mvpPresenter = (DocumentsServicePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DocumentsActivity delegated) {
            return new DocumentsServicePresenter();
        }
    }
}
