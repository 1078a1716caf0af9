/*
 * Lists for Moxy the single presenter field of BiBoardFragment: mvpPresenter, of LOCAL type with
 * no id, holding a BiBoardPresenter. providePresenter builds a new presenter when one is needed.
 * bind stores that presenter straight into the fragment's package-private field, so the field's
 * name and type must match the ones given here.
 */
package bi.bigroup.life.ui.main.biboard;

import bi.bigroup.life.mvp.main.biboard.BiBoardPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the one injected presenter field of BiBoardFragment with Moxy.
 */
public class BiBoardFragment$$PresentersBinder extends PresenterBinder<BiBoardFragment> {
    @Override
    public List<PresenterField<BiBoardFragment>> getPresenterFields() {
        // The list is sized for the one field it holds.
        List<PresenterField<BiBoardFragment>> binders = new ArrayList<PresenterField<BiBoardFragment>>(1);
        binders.add(new mvpPresenterBinder());
        return binders;
    }

    public class mvpPresenterBinder extends PresenterField<BiBoardFragment> {
        public mvpPresenterBinder() {
            super("mvpPresenter", PresenterType.LOCAL, null, BiBoardPresenter.class);
        }

        @Override
        public void bind(BiBoardFragment target, MvpPresenter presenter) {
            target.mvpPresenter = (BiBoardPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BiBoardFragment delegate) {
            return new BiBoardPresenter();
        }
    }
}
