/*
 * Loads one of two lists for the tasks screen on each getList call, either the tasks or the
 * service-desk requests, and shows it through setList while a loading indicator covers the
 * request. Failures reach the view through handleResponseError, and each subscription joins
 * compositeSubscription.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_sdesk;

import android.content.Context;

import com.arellomobile.mvp.InjectViewState;

import java.util.List;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.HrTasks;
import bi.bigroup.life.data.repository.bioffice.tasks_sdesk.TasksServicesRepository;
import bi.bigroup.life.data.repository.bioffice.tasks_sdesk.TasksServicesRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Fills one list of the tasks screen: the user's tasks or the user's service-desk requests.
 */
@InjectViewState
public class TasksServicesPresenter extends BaseMvpPresenter<TasksServicesView> {

    /**
     * Type codes for getList. Only TYPE_SDESK is compared, so any other value, 0 or for example 7,
     * loads the tasks.
     */
    public static final int TYPE_TASKS = 0;
    public static final int TYPE_SDESK = 1;

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }

    public void getList(int type) {
        TasksServicesRepository repository = TasksServicesRepositoryProvider.provideRepository(dataLayer.getApi());
        Observable<List<HrTasks>> request = type == TYPE_SDESK ? repository.getSdeskRequests() : repository.getTasks();
        // Each call makes its own subscription; earlier calls are not cancelled by a new one.
        Subscription subscription = request
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<HrTasks>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<HrTasks> list) {
                        // The list is passed on as received, including an empty one, unlike the
                        // top-questions screen, which skips empty lists.
                        getViewState().setList(list);
                    }
                });
        compositeSubscription.add(subscription);
    }
}
