/*
 * Declares posting a comment on a board task, which emits the raw server reply as an Observable
 * once setAPI has supplied the client.
 */
package bi.bigroup.life.data.repository.bioffice.tasks_sdesk.TasksBoard.board_tasks_comment;

import bi.bigroup.life.data.models.bioffice.boards.Comments;
import bi.bigroup.life.data.network.api.bi_group.API;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BoardTaskCommentRepository
{
    void setAPI(API api);

    Observable<ResponseBody> addComment(String TokenAuth, Comments data);
}
