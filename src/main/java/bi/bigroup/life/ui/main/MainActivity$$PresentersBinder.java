/*
 * Describes MainActivity's one injected presenter to Moxy. getPresenterFields returns a single
 * descriptor for the field mvpPresenter, of LOCAL type, with no id and class MainPresenter. When a
 * presenter is needed, providePresenter creates a new MainPresenter with its no-argument
 * constructor. bind casts the supplied presenter and writes it into the activity's field.
 */
package bi.bigroup.life.ui.main;

import bi.bigroup.life.mvp.main.MainPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy which presenter fields MainActivity has and how to create and assign them.
 */
public class MainActivity$$PresentersBinder extends PresenterBinder<MainActivity> {

    @Override
    public List<PresenterField<MainActivity>> getPresenterFields() {
        List<PresenterField<MainActivity>> res = new ArrayList<PresenterField<MainActivity>>();
        
        res.add(new mvpPresenterBinder());
        
        return res;
    }

    public class mvpPresenterBinder extends PresenterField<MainActivity> {
        
        public mvpPresenterBinder() {
            super("mvpPresenter", PresenterType.LOCAL, null, MainPresenter.class);
        }

        @Override
        public void bind(MainActivity target, MvpPresenter presenter) {
            // This writes the field directly, so mvpPresenter must stay non-private and of type
            // MainPresenter.
            target.mvpPresenter = (MainPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MainActivity target) {
            return new MainPresenter();
        }
    }
}
