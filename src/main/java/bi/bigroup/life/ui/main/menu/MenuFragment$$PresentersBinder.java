/*
 * Supplies Moxy with MenuFragment's single presenter field. The field creates a fresh
 * MenuPresenter through providePresenter and writes it into the fragment's mvpPresenter in bind.
 * It is registered as LOCAL with a null tag, so the presenter belongs to this fragment and is not
 * looked up by any shared key.
 */
package bi.bigroup.life.ui.main.menu;

import bi.bigroup.life.mvp.main.menu.MenuPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy which presenter fields MenuFragment has and how to create and assign them.
 */
public class MenuFragment$$PresentersBinder extends PresenterBinder<MenuFragment> {

    @Override
    public List<PresenterField<MenuFragment>> getPresenterFields() {
        List<PresenterField<MenuFragment>> res = new ArrayList<PresenterField<MenuFragment>>();

        // One entry for the fragment's one @InjectPresenter field.
        res.add(new mvpPresenterBinder());

        return res;
    }

    public class mvpPresenterBinder extends PresenterField<MenuFragment> {

        public mvpPresenterBinder() {
            super("mvpPresenter", PresenterType.LOCAL, null, MenuPresenter.class);
        }

        @Override
        public void bind(MenuFragment target, MvpPresenter presenter) {
            // The direct assignment needs mvpPresenter to stay package-visible in MenuFragment;
            // the cast holds because providePresenter only returns MenuPresenter.
            target.mvpPresenter = (MenuPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MenuFragment target) {
            return new MenuPresenter();
        }
    }
}
