/*
 * Supplies the MVP library with the fragment's one presenter field: getPresenterFields returns a
 * single descriptor whose providePresenter creates a fresh BiClubPresenter and whose bind stores
 * that instance in the fragment's mvpPresenter field.
 */
package bi.bigroup.life.ui.profile.biclub;

import bi.bigroup.life.mvp.profile.BiClub.BiClubPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class BiClubFragment$$PresentersBinder extends PresenterBinder<BiClubFragment> {
    @Override
    public List<PresenterField<BiClubFragment>> getPresenterFields()
    {
        // Capacity 1 matches the single field added below.
        List<PresenterField<BiClubFragment>> list = new ArrayList<>(1);

        PresenterField<BiClubFragment> presenterField = new mvpPresenterBinder();
        list.add(presenterField);

        return list;
    }

    public class mvpPresenterBinder extends PresenterField<BiClubFragment>
    {
        public mvpPresenterBinder() {
            super("mvpPresenter",PresenterType.LOCAL, null, BiClubPresenter.class);
        }

        @Override
        public void bind(BiClubFragment target, MvpPresenter presenter)
        {
            // The cast succeeds for presenters made by providePresenter below, which always builds
            // a BiClubPresenter.
            target.mvpPresenter = (BiClubPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BiClubFragment target)
        {
            return new BiClubPresenter();
        }
    }
}
