/*
 * Tells the Moxy library how to supply and inject the fragment's single presenter.
 * getPresenterFields returns one field descriptor, which creates a new BoardTaskCommentPresenter
 * when asked and then writes it into the fragment's mvpPresenter field.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_comments;

import bi.bigroup.life.mvp.main.bioffice.tasks_board.board_comments.BoardTaskCommentPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class BoardTaskCommentsFragment$$PresentersBinder
      extends PresenterBinder<BoardTaskCommentsFragment> {
    @Override public List<PresenterField<BoardTaskCommentsFragment>> getPresenterFields() {
        List<PresenterField<BoardTaskCommentsFragment>> list = new ArrayList<PresenterField<BoardTaskCommentsFragment>>(1);
        
        // Exactly one presenter field is registered, matching the one @InjectPresenter field in
        // the fragment.
        list.add(new mvpPresenterBinder());
        
        return list;
    }

    public class mvpPresenterBinder extends PresenterField<BoardTaskCommentsFragment> {
        public mvpPresenterBinder() {
            // Local scope with a null tag, under the field name "mvpPresenter" and the presenter
            // class that Moxy stores and restores it by.
            super("mvpPresenter", PresenterType.LOCAL, null , BoardTaskCommentPresenter.class);
        }

        @Override
        public void bind(BoardTaskCommentsFragment target, MvpPresenter presenter) {
            // Writes straight into the fragment's package-visible field, which is why that field
            // cannot be private.
            target.mvpPresenter = (BoardTaskCommentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BoardTaskCommentsFragment delegated) {
            BoardTaskCommentPresenter presenter = new BoardTaskCommentPresenter();
            
            return presenter;
        }
    }
}
