/*
 * Describes PlansFragment's one presenter field to Moxy: the field is named mvpPresenter, is LOCAL
 * with no tag, and holds a PlansPresenter. Moxy uses providePresenter to create the instance and
 * bind to write it into the fragment.
 */
package bi.bigroup.life.ui.profile.plans;

import bi.bigroup.life.mvp.profile.plans.PlansPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy which presenter fields PlansFragment has and how to create and assign them.
 */
public class PlansFragment$$PresentersBinder extends PresenterBinder<PlansFragment> {

    @Override
    public List<PresenterField<PlansFragment>> getPresenterFields() {
        List<PresenterField<PlansFragment>> res = new ArrayList<PresenterField<PlansFragment>>();

        // The list has a single entry, for mvpPresenter.
        res.add(new mvpPresenterBinder());

        return res;
    }

    public class mvpPresenterBinder extends PresenterField<PlansFragment> {

        public mvpPresenterBinder() {
            super("mvpPresenter", PresenterType.LOCAL, null, PlansPresenter.class);
        }

        @Override
        public void bind(PlansFragment target, MvpPresenter presenter) {
            // The cast matches the class passed to super and the object that providePresenter
            // returns.
            target.mvpPresenter = (PlansPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PlansFragment target) {
            // Each call builds a new presenter, and the target fragment is not read.
            return new PlansPresenter();
        }
    }
}
