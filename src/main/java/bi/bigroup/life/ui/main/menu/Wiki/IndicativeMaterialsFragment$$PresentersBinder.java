/*
 * Tells the presenter library how to fill IndicativeMaterialsFragment's mvpPresenter field. It
 * lists one field binder, which creates a new IndicativePresenter when asked and casts the
 * supplied presenter into the field.
 */
package bi.bigroup.life.ui.main.menu.Wiki;

import bi.bigroup.life.mvp.main.menu.IndicativePresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class IndicativeMaterialsFragment$$PresentersBinder extends PresenterBinder<IndicativeMaterialsFragment> {
    @Override
    public List<PresenterField<IndicativeMaterialsFragment>> getPresenterFields() {
        List<PresenterField<IndicativeMaterialsFragment>> presenters = new ArrayList<>();

        // The list holds one entry because the fragment has one injected presenter field.
        presenters.add(new mvpPresenterBinder());

        return presenters;
    }

    public class mvpPresenterBinder extends PresenterField<IndicativeMaterialsFragment> {
        public mvpPresenterBinder() {
            // Declares the field name, a local scope, no custom tag, and the presenter class.
            super("mvpPresenter", PresenterType.LOCAL, null, IndicativePresenter.class);
        }

        @Override
        public void bind(IndicativeMaterialsFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below always returns an IndicativePresenter.
            target.mvpPresenter = (IndicativePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(IndicativeMaterialsFragment delegated) {
            // Supplies a new presenter whenever the library needs to create one for this fragment.
            return new IndicativePresenter();
        }
    }

}
