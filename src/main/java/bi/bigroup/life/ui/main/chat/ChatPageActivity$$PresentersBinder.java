/*
 * Tells Moxy how to supply ChatPageActivity's mvpPresenter. It declares one LOCAL field with a
 * null tag, so the activity gets a presenter of its own. providePresenter builds a new
 * ChatPresenter only when none is stored for this view. bind casts it into the field, which
 * therefore must not be private.
 */
package bi.bigroup.life.ui.main.chat;

import bi.bigroup.life.mvp.main.chat.ChatPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy which presenter fields ChatPageActivity has and how to create and assign them.
 */
public class ChatPageActivity$$PresentersBinder extends PresenterBinder<ChatPageActivity> {

    @Override
    public List<PresenterField<ChatPageActivity>> getPresenterFields() {
        List<PresenterField<ChatPageActivity>> res = new ArrayList<PresenterField<ChatPageActivity>>();
        
        res.add(new mvpPresenterBinder());
        
        return res;
    }

    public class mvpPresenterBinder extends PresenterField<ChatPageActivity> {
        
        public mvpPresenterBinder() {
            super("mvpPresenter", PresenterType.LOCAL, null, ChatPresenter.class);
        }

        @Override
        public void bind(ChatPageActivity target, MvpPresenter presenter) {
            // The cast holds because the constructor names ChatPresenter as the presenter class.
            target.mvpPresenter = (ChatPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChatPageActivity target) {
            return new ChatPresenter();
        }
    }
}
