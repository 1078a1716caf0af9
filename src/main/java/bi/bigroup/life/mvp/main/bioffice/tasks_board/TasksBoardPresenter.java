/*
 * Loads the task boards for a token and passes them to TasksBoardView through the view state.
 * getBoardNames asks the repository for the names and toggles the loading indicator around the
 * request. It sends errors to the base presenter's handler and keeps the subscription in
 * compositeSubscription.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_board;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.bioffice.boards.Boards;
import bi.bigroup.life.data.repository.bioffice.tasks_sdesk.TasksBoardProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

@InjectViewState
public class TasksBoardPresenter extends BaseMvpPresenter<TasksBoardView> {

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }

    /**
     * Only a non-empty result reaches the view; a null or empty list leads to no view call at all,
     * so the view keeps whatever it showed before.
     */
    public void getBoardNames(String token){
        // The indicator is shown when the request is subscribed to and hidden when it terminates,
        // whether it completes or fails.
        Subscription subscription = TasksBoardProvider.provideRepository(dataLayer.getApi())
                .getBoardNames(token)
                .doOnSubscribe(() -> showLoading(true))
                .doOnTerminate(() -> showLoading(false))
                .subscribe(new Subscriber<List<Boards>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the base presenter's shared handler together with the
                        // stored context.
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<Boards> boardsList) {
                        if (boardsList!=null&&boardsList.size()>0) {
                            getViewState().getBoardNames(boardsList);
                        }
                    }
                });
        // The subscription is grouped with the presenter's other subscriptions in
        // compositeSubscription.
        compositeSubscription.add(subscription);
    }

    private void showLoading(boolean show){
        getViewState().showLoadingIndicator(show);
    }
}
