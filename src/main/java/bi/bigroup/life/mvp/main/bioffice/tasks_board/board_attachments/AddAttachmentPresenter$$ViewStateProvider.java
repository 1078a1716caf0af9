/*
 * Supplies a new AddAttachmentView$$State on each getViewState call, giving AddAttachmentPresenter
 * a view state that queues and replays its commands.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_board.board_attachments;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AddAttachmentPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddAttachmentView$$State();
    }
}
