/*
 * Moxy presenter binder for WikiActivity. getPresenterFields returns a single field descriptor. It
 * tells the library to make a local WikiPresenter under the tag mvpPresenter and to assign it to
 * the activity's mvpPresenter field through bind.
 */
package bi.bigroup.life.ui.main.menu.biwiki;

import bi.bigroup.life.mvp.main.menu.wiki.WikiPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class WikiActivity$$PresentersBinder extends PresenterBinder<WikiActivity> {
    @Override
    public List<PresenterField<WikiActivity>> getPresenterFields() {
        List<PresenterField<WikiActivity>> list = new ArrayList<PresenterField<WikiActivity>>();
        list.add(new mvpPresenterBinder());
        return list;
    }

    public class mvpPresenterBinder extends PresenterField<WikiActivity> {
        public mvpPresenterBinder() {
            // PresenterType.LOCAL keeps the presenter scoped to this activity rather than shared
            // globally.
            super("mvpPresenter", PresenterType.LOCAL, null, WikiPresenter.class);
        }

        @Override
        public void bind(WikiActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter below only ever creates WikiPresenter
            // instances.
            target.mvpPresenter = (WikiPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WikiActivity target) {
            // Called when the library needs a new instance. The presenter is built with no
            // arguments, so it gets its view and data layer later, through init in
            // WikiActivity.onCreate.
            return new WikiPresenter();
        }
    }

}
