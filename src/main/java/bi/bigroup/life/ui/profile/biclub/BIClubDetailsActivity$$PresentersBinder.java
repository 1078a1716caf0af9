/*
 * Tells the Moxy MVP library that BIClubDetailsActivity holds one presenter field, mvpPresenter,
 * and how to fill it: providePresenter creates a new BIClubDetailsPresenter and bind stores it in
 * the activity's field.
 */
package bi.bigroup.life.ui.profile.biclub;

import bi.bigroup.life.mvp.profile.BiClub.BIClubDetailsPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class BIClubDetailsActivity$$PresentersBinder extends PresenterBinder<BIClubDetailsActivity> {

	@Override public List<PresenterField<BIClubDetailsActivity>> getPresenterFields() {
		List<PresenterField<BIClubDetailsActivity>> presenters = new ArrayList<>(1);
		presenters.add(new mvpPresenterBinder());
		return presenters;
	}


	public class mvpPresenterBinder extends PresenterField<BIClubDetailsActivity> {
		
		public mvpPresenterBinder() {
			// The arguments are the field name, a LOCAL scope (tied to this view rather than
			// shared globally), no tag, and the presenter class.
			super(
				"mvpPresenter", 
				PresenterType.LOCAL, 
				null,
				BIClubDetailsPresenter.class);
		}
		
		/**
		 * The cast holds because providePresenter only returns a BIClubDetailsPresenter.
		 */
		@Override public void bind(BIClubDetailsActivity target, MvpPresenter presenter) { target.mvpPresenter = (BIClubDetailsPresenter) presenter; }
		@Override public MvpPresenter<?> providePresenter(BIClubDetailsActivity target) { return new BIClubDetailsPresenter(); }
	}

}
