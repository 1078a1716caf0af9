/*
 * Gives Moxy the one presenter field of AdvantagesFragment. providePresenter creates a new
 * AdvantagesPresenter, and bind assigns it to the fragment's mvpPresenter. The field is LOCAL with
 * a null tag, so every fragment instance gets its own presenter instead of one shared by key.
 */
package bi.bigroup.life.ui.profile.advantages;

import bi.bigroup.life.mvp.profile.advantages.AdvantagesPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy which presenter fields AdvantagesFragment has and how to create and assign them.
 */
public class AdvantagesFragment$$PresentersBinder extends PresenterBinder<AdvantagesFragment> {

    @Override
    public List<PresenterField<AdvantagesFragment>> getPresenterFields() {
        List<PresenterField<AdvantagesFragment>> res = new ArrayList<PresenterField<AdvantagesFragment>>();

        // A single entry, matching the fragment's one @InjectPresenter field.
        res.add(new mvpPresenterBinder());

        return res;
    }

    public class mvpPresenterBinder extends PresenterField<AdvantagesFragment> {

        public mvpPresenterBinder() {
            super("mvpPresenter", PresenterType.LOCAL, null, AdvantagesPresenter.class);
        }

        @Override
        public void bind(AdvantagesFragment target, MvpPresenter presenter) {
            // Works only while mvpPresenter is non-private; the cast holds because
            // providePresenter returns an AdvantagesPresenter.
            target.mvpPresenter = (AdvantagesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AdvantagesFragment target) {
            return new AdvantagesPresenter();
        }
    }
}
