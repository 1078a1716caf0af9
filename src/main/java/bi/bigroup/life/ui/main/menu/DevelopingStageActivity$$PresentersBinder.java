/*
 * Moxy calls getPresenterFields to learn about the activity's one injected presenter field. The
 * returned field object builds a DevelopingStagePresenter in providePresenter and hands it to the
 * activity in bind. The LOCAL type ties that presenter to this activity instead of sharing it
 * under a global tag, and the null tag leaves no key for sharing.
 */
package bi.bigroup.life.ui.main.menu;

import bi.bigroup.life.mvp.main.menu.DevelopingStagePresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy which presenter fields DevelopingStageActivity has and how to create and assign them.
 */
public class DevelopingStageActivity$$PresentersBinder extends PresenterBinder<DevelopingStageActivity> {

    @Override
    public List<PresenterField<DevelopingStageActivity>> getPresenterFields() {
        List<PresenterField<DevelopingStageActivity>> res = new ArrayList<PresenterField<DevelopingStageActivity>>();

        // The activity has exactly one @InjectPresenter field, so the list has one entry; another
        // such field would need its own PresenterField added here.
        res.add(new mvpPresenterBinder());

        return res;
    }

    public class mvpPresenterBinder extends PresenterField<DevelopingStageActivity> {

        public mvpPresenterBinder() {
            super("mvpPresenter", PresenterType.LOCAL, null, DevelopingStagePresenter.class);
        }

        @Override
        public void bind(DevelopingStageActivity target, MvpPresenter presenter) {
            // The cast relies on Moxy passing back the instance that providePresenter made; the
            // target field must stay non-private for this direct assignment from another class.
            target.mvpPresenter = (DevelopingStagePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DevelopingStageActivity target) {
            return new DevelopingStagePresenter();
        }
    }
}
