/*
 * Describes to Moxy the one presenter field of FingerPrintActivity. getPresenterFields returns a
 * single descriptor. That descriptor both builds a fresh FingerPrintPresenter and writes whichever
 * presenter Moxy hands it into the activity's mvpPresenter field.
 */
package bi.bigroup.life.ui.auth;

import bi.bigroup.life.mvp.auth.FingerPrintPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy which presenter fields FingerPrintActivity has and how to create and assign them.
 */
public class FingerPrintActivity$$PresentersBinder extends PresenterBinder<FingerPrintActivity> {

    @Override
    public List<PresenterField<FingerPrintActivity>> getPresenterFields() {
        // A new list on each call, holding exactly one descriptor, since the activity has a single
        // injected presenter.
        List<PresenterField<FingerPrintActivity>> res = new ArrayList<PresenterField<FingerPrintActivity>>();
        
        res.add(new mvpPresenterBinder());
        
        return res;
    }

    public class mvpPresenterBinder extends PresenterField<FingerPrintActivity> {
        
        public mvpPresenterBinder() {
            // PresenterType.LOCAL with a null tag keeps the presenter per activity instance rather
            // than shared. The name is the field that bind writes.
            super("mvpPresenter", PresenterType.LOCAL, null, FingerPrintPresenter.class);
        }

        @Override
        public void bind(FingerPrintActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter below only ever builds a
            // FingerPrintPresenter.
            target.mvpPresenter = (FingerPrintPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FingerPrintActivity target) {
            return new FingerPrintPresenter();
        }
    }
}
