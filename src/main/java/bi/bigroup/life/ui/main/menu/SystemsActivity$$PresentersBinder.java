/*
 * Supplies the Moxy MVP library with the presenter setup for SystemsActivity. getPresenterFields
 * returns a single PresenterField that covers the activity's mvpPresenter field. The library calls
 * providePresenter to create a SystemsPresenter and then calls bind to store it in the activity.
 */
package bi.bigroup.life.ui.main.menu;

import bi.bigroup.life.mvp.main.menu.systems.SystemsPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SystemsActivity$$PresentersBinder extends PresenterBinder<SystemsActivity> {

    @Override
    public List<PresenterField<SystemsActivity>> getPresenterFields() {
        List<PresenterField<SystemsActivity>> res = new ArrayList<PresenterField<SystemsActivity>>();
        
        res.add(new mvpPresenterBinder());
        
        return res;
    }

    public class mvpPresenterBinder extends PresenterField<SystemsActivity> {
        
        public mvpPresenterBinder() {
            // PresenterType.LOCAL with a null tag ties the presenter to this activity rather than
            // to a shared tag.
            super("mvpPresenter", PresenterType.LOCAL, null, SystemsPresenter.class);
        }

        @Override
        public void bind(SystemsActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter below only ever creates a SystemsPresenter.
            target.mvpPresenter = (SystemsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SystemsActivity target) {
            return new SystemsPresenter();
        }
    }
}
