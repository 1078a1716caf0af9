/*
 * Posts a comment by forwarding the token and Comments body to the injected API. The call is
 * subscribed on the io scheduler and observed on the Android main thread.
 */
package bi.bigroup.life.data.repository.bioffice.tasks_sdesk.TasksBoard.board_tasks_comment;

import bi.bigroup.life.data.models.bioffice.boards.Comments;
import bi.bigroup.life.data.network.api.bi_group.API;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BoardTaskCommentRepositoryImpl implements BoardTaskCommentRepository
{
    private API api;

    @Override
    public void setAPI(API api)
    {
        this.api = api;
    }

    @Override
    public Observable<ResponseBody> addComment(String TokenAuth, Comments data)
    {

        // Because of observeOn, subscribers get the ResponseBody on the main thread and can update
        // views directly in their callbacks.
        return api.addComment(TokenAuth, data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
}
