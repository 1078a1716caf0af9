/*
 * Tells the presenter library which presenter the chats fragment needs. It declares one local
 * presenter field named chatsPresenter, which providePresenter creates fresh and bind writes
 * straight into the fragment's field. Because the field is assigned from this class, it cannot be
 * private.
 */
package bi.bigroup.life.ui.main.chat.chats;

import bi.bigroup.life.mvp.main.chat.chats.ChatsPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ChatsFragment$$PresentersBinder extends PresenterBinder<ChatsFragment> {

    @Override
    public List<PresenterField<ChatsFragment>> getPresenterFields() {
        List<PresenterField<ChatsFragment>> presenters = new ArrayList<>(1);
        presenters.add(new chatsPresenterBinder());
        return presenters;
    }

    public class chatsPresenterBinder extends PresenterField<ChatsFragment> {
        public chatsPresenterBinder() {
            // The LOCAL type ties the presenter to this fragment, and no tag is given.
            super("chatsPresenter", PresenterType.LOCAL, null, ChatsPresenter.class);
        }

        @Override
        public void bind(ChatsFragment target, MvpPresenter presenter) {
            target.chatsPresenter = (ChatsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChatsFragment target) {
            return new ChatsPresenter();
        }
    }
}
