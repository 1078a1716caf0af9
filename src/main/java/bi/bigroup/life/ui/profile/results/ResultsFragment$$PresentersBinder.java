/*
 * Describes ResultsFragment's single presenter field to Moxy: mvpPresenter, LOCAL, no tag, class
 * ResultsPresenter. providePresenter makes the instance and bind stores it in the fragment.
 */
package bi.bigroup.life.ui.profile.results;

import bi.bigroup.life.mvp.profile.results.ResultsPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy which presenter fields ResultsFragment has and how to create and assign them.
 */
public class ResultsFragment$$PresentersBinder extends PresenterBinder<ResultsFragment> {

    @Override
    public List<PresenterField<ResultsFragment>> getPresenterFields() {
        List<PresenterField<ResultsFragment>> res = new ArrayList<PresenterField<ResultsFragment>>();

        // A single entry, for the one injected presenter field.
        res.add(new mvpPresenterBinder());

        return res;
    }

    public class mvpPresenterBinder extends PresenterField<ResultsFragment> {

        public mvpPresenterBinder() {
            // Name, type, tag and class here must match the field that bind assigns.
            super("mvpPresenter", PresenterType.LOCAL, null, ResultsPresenter.class);
        }

        @Override
        public void bind(ResultsFragment target, MvpPresenter presenter) {
            // The cast agrees with the class passed to super and with providePresenter.
            target.mvpPresenter = (ResultsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ResultsFragment target) {
            // Creates a new ResultsPresenter on each call, ignoring the target.
            return new ResultsPresenter();
        }
    }
}
