/*
 * Loads and posts comments for a board task and reports progress and results through the view
 * state. getTaskComments fetches the task's TaskInfo and passes its messages to showComments.
 * addComment wraps the text in a Comments body, posts it, and then asks the view to
 * refreshComments. Each request turns the loading indicator on at subscribe and off at terminate,
 * and its subscription is added to the shared compositeSubscription. Both methods read the
 * inherited dataLayer and context fields.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_board.board_comments;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.bioffice.boards.Comments;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;
import bi.bigroup.life.data.repository.bioffice.tasks_sdesk.TasksBoard.board_tasks_comment.BoardTaskCommentProvider;
import bi.bigroup.life.data.repository.bioffice.tasks_sdesk.TasksServicesRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;

@InjectViewState
public class BoardTaskCommentPresenter extends BaseMvpPresenter<BoardTaskCommentView> {

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }

    public void addComment(String taskId, String comment) {

        Comments item = new Comments();
        item.setDto(comment);

        final BoardTaskCommentPresenter presenter = this;

        // doOnTerminate fires on both completion and error, so the indicator switched on at
        // subscribe is switched off whether the post succeeds or fails.
        Subscription mCommentsSub =
                BoardTaskCommentProvider.provideRepository(dataLayer.getApi()).addComment(taskId, item)
                        .doOnSubscribe(() -> presenter.getViewState().showLoadingIndicator(true))
                        .doOnTerminate(() -> presenter.getViewState().showLoadingIndicator(false))
                        .subscribe(new Subscriber<ResponseBody>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A refresh is requested even when the post fails, and before the
                                // error is passed to handleResponseError.
                                getViewState().refreshComments();
                                handleResponseError(context, e);
                            }

                            @Override
                            public void onNext(ResponseBody s) {

                                // Only a non-null response body triggers the refresh; onCompleted
                                // adds nothing of its own.
                                if (s != null) getViewState().refreshComments();

                            }
                        });

        // Holding the subscription in compositeSubscription keeps it together with the presenter's
        // other requests instead of in the local variable alone.
        compositeSubscription.add(mCommentsSub);
    }


    public void getTaskComments(String taskId) {

        final BoardTaskCommentPresenter presenter = this;

        Subscription mCommentsSub =
                TasksServicesRepositoryProvider.provideRepository(dataLayer.getApi()).getTaskInfo(taskId)
                        .doOnSubscribe(() -> presenter.getViewState().showLoadingIndicator(true))
                        .doOnTerminate(() -> presenter.getViewState().showLoadingIndicator(false))
                        .subscribe(new Subscriber<TaskInfo>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Unlike addComment, a failed load asks for no refresh and leaves
                                // the shown comments untouched.
                                handleResponseError(context, e);
                            }

                            @Override
                            public void onNext(TaskInfo s) {

                                // Only the messages list of the fetched task is passed on; the
                                // rest of TaskInfo is not used here.
                                getViewState().showComments(s.getMessages());

                            }
                        });

        compositeSubscription.add(mCommentsSub);
    }
}
