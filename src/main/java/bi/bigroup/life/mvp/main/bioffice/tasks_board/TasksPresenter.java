/*
 * Pages through the tasks of one board and sends them to TasksView. getBoardTasks sets the offset
 * in current_page, requests 10 tasks from the repository and lets showLoading pick an indicator
 * from the two flags. It passes the first column's tasks to the view as a new list, an appended
 * page or an empty state. A failed load-more request rolls the offset back, so the same page is
 * requested again next time.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_board;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.bioffice.boards.BoardTasksList;
import bi.bigroup.life.data.repository.bioffice.tasks_sdesk.TasksBoard.TasksRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import rx.Subscriber;
import rx.Subscription;

@InjectViewState
public class TasksPresenter extends BaseMvpPresenter<TasksView> {

    // Offset of the next page, advanced by the page size of 10
    private int current_page;

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }

    /**
     * Worked offsets: a first load sends offset 0, and two load-mores then send 10 and 20. Any
     * call without is_load_more resets the offset to 0.
     */
    public void getBoardTasks(boolean is_load_more, boolean is_refresh, String token, String id){
        if (is_load_more) {
            current_page+=10;
        } else {
            current_page = 0;
        }
        Subscription subscription = TasksRepositoryProvider.provideRepository(dataLayer.getApi())
                .getBoardTasks(token, id, 10, current_page)
                .doOnSubscribe(() -> showLoading(true, is_load_more, is_refresh))
                .doOnTerminate(() -> showLoading(false, is_load_more, is_refresh))
                .subscribe(new Subscriber<BoardTasksList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the step taken before the request: if the load-more at offset 30
                        // fails, current_page returns to 20, and the next load-more asks for 30
                        // again.
                        if (is_load_more) {
                            current_page-=10;
                        }
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(BoardTasksList list) {
                        // Only the first column's tasks are used; a null or empty task list counts
                        // as no tasks.
                        if (list.getColumns().get(0).getTasks() != null&&list.getColumns().get(0).getTasks().size()>0) {
                            if (is_load_more) {
                                // A load-more page is appended to what the view already shows.
                                getViewState().addList(list.getColumns().get(0).getTasks());
                            } else {
                                // Refresh and first load both replace the view's list.
                                if (is_refresh) {
                                    getViewState().setList(list.getColumns().get(0).getTasks());
                                } else {
                                    getViewState().setList(list.getColumns().get(0).getTasks());
                                }
                            }
                        } else {
                            // An empty page during load-more leaves the shown list untouched; for
                            // a first load or a refresh, the view is told the list is empty.
                            if (!is_load_more) {
                                getViewState().setEmptyList();
                            }
                        }
                    }
                });
        // The subscription is grouped with the presenter's other subscriptions.
        compositeSubscription.add(subscription);
    }

    /**
     * Chooses a single indicator: the full loading indicator for a first load, the item indicator
     * for load-more and the refresh indicator for a refresh. When both flags are true, load-more
     * wins.
     */
    private void showLoading(boolean show, boolean is_load_more, boolean is_refresh){
        if (!is_load_more&&!is_refresh) {
            getViewState().showLoadingIndicator(show);
        } else {
            if (is_load_more) {
                getViewState().showLoadingItemIndicator(show);
            } else {
                getViewState().showRefreshLoading(show);
            }
        }
    }
}
