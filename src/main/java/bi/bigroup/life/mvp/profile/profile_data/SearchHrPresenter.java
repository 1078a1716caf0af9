/*
 * Debounces search text and runs an employee search for the last keyword typed, pushing loading
 * state and non-empty results to a SearchUserView. onQueryTextChange restarts a delayed Timer for
 * each non-empty keyword; when it fires, the task posts searchEmployees to the main thread, which
 * drops any earlier search subscription before starting a new one. timer and searchSubscription
 * are the shared state, and onDestroy cancels both.
 */
package bi.bigroup.life.mvp.profile.profile_data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.data.repository.employees.EmployeesRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;
import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView;

import com.arellomobile.mvp.InjectViewState;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import rx.Subscription;

@InjectViewState
public class SearchHrPresenter extends BaseMvpPresenter<SearchUserView> {

    /**
     * Delay in milliseconds passed to Timer.schedule; typing "a", "an", "ann" less than 300 ms
     * apart cancels the first two timers, so only "ann" is searched, 300 ms after the last
     * keystroke.
     */
    private static final long TEXT_WATCHER_QUERY_DELAY = 300L;

    private Timer timer;
    private Subscription searchSubscription;

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }

    public void onQueryTextChange(String keyword) {

        if (keyword.isEmpty()) return;

        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer runs the task on its own background thread, so the search is posted to
                // the main looper to make the view state calls on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> searchEmployees(keyword));
            }
        }, TEXT_WATCHER_QUERY_DELAY);

    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void searchEmployees(final String keyword) {
        // Dropping the previous subscription keeps an older, slower response from replacing
        // results for a newer keyword.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
        searchSubscription = EmployeesRepositoryProvider.provideRepository(dataLayer.getApi())
                .searchHREmployees("Hr", keyword)

                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<Employee>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<Employee> employeeList) {
                        // Null or empty results are ignored, so the view keeps whatever list it
                        // showed before.
                        if (employeeList != null && employeeList.size() > 0) {
                            getViewState().setSearchResults(employeeList);
                        }
                    }
                });
    }

}
