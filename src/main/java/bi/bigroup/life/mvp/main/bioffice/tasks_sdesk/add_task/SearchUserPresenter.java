/*
 * Each text change from the view starts a Timer. After 300 ms the Timer runs searchEmployees on
 * the Timer's own thread. A newer keystroke cancels the older Timer, and a newer search
 * unsubscribes the older request, so a slow older response cannot replace newer results. The
 * request runs on the io scheduler and its results come back on the Android main thread. onDestroy
 * cancels both the pending Timer and the search in flight.
 */
package bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Debounced search over all employees (no role filter); results and loading state go to
 * SearchUserView.
 */
@InjectViewState
public class SearchUserPresenter extends BaseMvpPresenter<SearchUserView> {

    /**
     * Milliseconds passed to Timer.schedule.
     */
    private static final long TEXT_WATCHER_QUERY_DELAY = 300L;

    /**
     * Holds only the latest Timer, so that the next keystroke or onDestroy can cancel it.
     */
    private Timer timer;
    private Subscription searchSubscription;

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
    }

    public void onQueryTextChange(String keyword) {

        // An empty text schedules nothing and leaves any pending search running. A null keyword
        // would throw here.
        if (keyword.isEmpty()) return;

        // Each keystroke drops the pending search, so only the last text within 300 ms is searched.
        if (timer != null) {
            timer.cancel();
        }
        // A cancelled java.util.Timer cannot schedule again and throws IllegalStateException, so
        // each keystroke needs a new one.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's background thread, not the main thread. The Rx chain
                // below brings the result back to the main thread.
                searchEmployees(keyword);
            }
        }, TEXT_WATCHER_QUERY_DELAY);

    }

    private void searchEmployees(final String keyword) {
        // Drops the previous request so that its late response cannot overwrite these results.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
        // The first subscribeOn(io) decides where the network call runs. The later
        // subscribeOn(mainThread) makes doOnSubscribe, which sits above it, show the indicator on
        // the main thread.
        searchSubscription = dataLayer.getApi().searchEmployees(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<Employee>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // doOnTerminate has already hidden the indicator on this path, as it does
                        // on completion.
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<Employee> employeeList) {
                        // A null or empty list keeps the previous results on screen.
                        if (employeeList != null && employeeList.size() > 0) {
                            getViewState().setSearchResults(employeeList);
                        }
                    }
                });
    }

}
