/*
 * Supplies BoardTaskAttachmentsFragment's presenter to Moxy. getPresenterFields lists one
 * descriptor. Its providePresenter creates an AddAttachmentPresenter, which comes from a different
 * package than the fragment, and its bind writes that presenter into the fragment's mvpPresenter
 * field.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_attachments;

import bi.bigroup.life.mvp.main.bioffice.tasks_board.board_attachments.AddAttachmentPresenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class BoardTaskAttachmentsFragment$$PresentersBinder extends PresenterBinder<BoardTaskAttachmentsFragment> {

    @Override
    public List<PresenterField<BoardTaskAttachmentsFragment>> getPresenterFields() {
        // Default-capacity list holding the one descriptor.
        List<PresenterField<BoardTaskAttachmentsFragment>> list = new ArrayList<>();

        list.add(new mvpPresenterBinder());
        return list;
    }

    /**
     * Describes the mvpPresenter field with LOCAL type.
     */
    public class mvpPresenterBinder extends PresenterField<BoardTaskAttachmentsFragment> {
        public mvpPresenterBinder() {
            // A null tag is passed here, and the presenter class is AddAttachmentPresenter.
            super("mvpPresenter", PresenterType.LOCAL, null, AddAttachmentPresenter.class);
        }

        @Override
        public void bind(BoardTaskAttachmentsFragment target, MvpPresenter presenter) {
            // The field is typed AddAttachmentPresenter, so the presenter is cast before
            // assignment.
            target.mvpPresenter = (AddAttachmentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BoardTaskAttachmentsFragment target) {
            // A fresh AddAttachmentPresenter is built whenever the library asks for one.
            return new AddAttachmentPresenter();
        }
    }

}
