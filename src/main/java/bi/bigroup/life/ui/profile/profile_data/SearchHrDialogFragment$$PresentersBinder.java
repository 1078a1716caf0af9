/*
 * Gives Moxy the one presenter field of SearchHrDialogFragment: mvpPresenter, a LOCAL
 * SearchHrPresenter without a tag. Moxy calls providePresenter to obtain the instance and bind to
 * store it in the dialog's field.
 */
package bi.bigroup.life.ui.profile.profile_data;

import bi.bigroup.life.mvp.profile.profile_data.SearchHrPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy which presenter fields SearchHrDialogFragment has and how to create and assign them.
 */
public class SearchHrDialogFragment$$PresentersBinder extends PresenterBinder<SearchHrDialogFragment> {

    @Override
    public List<PresenterField<SearchHrDialogFragment>> getPresenterFields() {
        List<PresenterField<SearchHrDialogFragment>> res = new ArrayList<PresenterField<SearchHrDialogFragment>>();

        // One entry only, matching the dialog's single presenter field.
        res.add(new mvpPresenterBinder());

        return res;
    }

    public class mvpPresenterBinder extends PresenterField<SearchHrDialogFragment> {

        public mvpPresenterBinder() {
            // The field name and class given here are what bind writes into and what
            // providePresenter builds.
            super("mvpPresenter", PresenterType.LOCAL, null, SearchHrPresenter.class);
        }

        @Override
        public void bind(SearchHrDialogFragment target, MvpPresenter presenter) {
            // The cast agrees with the class passed to super.
            target.mvpPresenter = (SearchHrPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SearchHrDialogFragment target) {
            // Returns a new SearchHrPresenter every time, without reading the target.
            return new SearchHrPresenter();
        }
    }
}
