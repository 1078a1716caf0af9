package bi.bigroup.life.mvp.main.employees;

import android.content.Context;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.cache.db.EmployeeDao;
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.data.params.employees.DobCongrats;
import bi.bigroup.life.data.repository.employees.EmployeesRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Manages the employees' lists: the directory with its search, the birthdays (from the server, or
 * from the local Employee table without a connection) and the history of events.
 */
@InjectViewState
public class AllEmployeesPresenter extends BaseMvpPresenter<AllEmployeesView> {

    private static final int PAGE_SIZE = 20;

    /**
     * The list load and the search in flight. A newer one cancels the older; the indicators are
     * hidden on unsubscribe, so a cancelled load hides its own too.
     */
    private Subscription listSubscription;
    private Subscription searchSubscription;
    /**
     * Next page of the directory or of the history; 0 once the last page has come.
     */
    private int nextPage = 1;

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }

    /**
     * The directory, page by page: a first load or a refresh starts from page 1, load-more asks
     * for the next page while there is one.
     */
    public void getEmployees(boolean isLoadMore, boolean isRefresh) {
        loadPage(isLoadMore, isRefresh, page -> EmployeesRepositoryProvider.provideRepository(dataLayer.getApi())
                .getEmployees(null, page, PAGE_SIZE));
    }

    /**
     * The server's search of the directory by the typed text; an empty text brings the whole
     * directory back.
     */
    public void searchEmployees(String keyword) {
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) searchSubscription.unsubscribe();
        if (keyword == null || keyword.trim().isEmpty()) {
            getEmployees(false, false);
            return;
        }
        final String text = keyword.trim();
        searchSubscription = EmployeesRepositoryProvider.provideRepository(dataLayer.getApi())
                .getEmployees(text, 1, PAGE_SIZE)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnUnsubscribe(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<List<Employee>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<Employee> employees) {
                        // Search results are one page: no load-more after them.
                        nextPage = 0;
                        getViewState().setSearchResults(employees, text);
                        if (employees.isEmpty()) getViewState().showNotFoundPlaceholder();
                    }
                });
        compositeSubscription.add(searchSubscription);
    }

    /**
     * Birthdays of one tab (0 past, 1 today, 2 upcoming). Online the list comes from the server
     * and is kept in the Employee table; offline the table is shown and the tab's own date filter
     * picks its rows.
     */
    public void getEmployeesBirthday(boolean isLoadMore, boolean isRefresh, boolean isBirthdayToday,
                                     boolean isOnline, int tabType) {
        if (!isOnline) {
            List<Employee> cached = employeeDao().loadAllEmployees();
            showLoading(false, isLoadMore, isRefresh);
            if (cached.isEmpty()) getViewState().showNotFoundPlaceholder();
            else getViewState().setEmployeesList(cached);
            return;
        }
        if (listSubscription != null && !listSubscription.isUnsubscribed()) listSubscription.unsubscribe();
        listSubscription = EmployeesRepositoryProvider.provideRepository(dataLayer.getApi())
                .getEmployeesBirthday(tabType)
                .doOnSubscribe(() -> showLoading(true, isLoadMore, isRefresh))
                .doOnUnsubscribe(() -> showLoading(false, isLoadMore, isRefresh))
                .subscribe(new Subscriber<List<Employee>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<Employee> employees) {
                        cache(employees);
                        if (employees.isEmpty()) getViewState().showNotFoundPlaceholder();
                        else getViewState().setEmployeesList(employees);
                    }
                });
        compositeSubscription.add(listSubscription);
    }

    /**
     * The employees' events, page by page like the directory.
     */
    public void getHistory(boolean isLoadMore, boolean isRefresh) {
        loadPage(isLoadMore, isRefresh, page -> EmployeesRepositoryProvider.provideRepository(dataLayer.getApi())
                .getHistory(page, PAGE_SIZE));
    }

    /**
     * Sends the greeting to the employee; the server keeps it.
     */
    public void sendCongrats(String employeeCode, String text) {
        DobCongrats congrats = new DobCongrats();
        congrats.setDto(text);

        Subscription subscription = EmployeesRepositoryProvider.provideRepository(dataLayer.getApi())
                .sendCongrats(employeeCode, congrats)
                .doOnSubscribe(() -> getViewState().showLoadingIndicator(true))
                .doOnTerminate(() -> getViewState().showLoadingIndicator(false))
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (responseBody != null)
                            getViewState().showRequestSuccess(R.string.success_response);
                    }
                });
        compositeSubscription.add(subscription);
    }

    private interface PageRequest {
        Observable<List<Employee>> load(int page);
    }

    private void loadPage(boolean isLoadMore, boolean isRefresh, PageRequest request) {
        if (isLoadMore && nextPage == 0) return;
        if (listSubscription != null && !listSubscription.isUnsubscribed()) listSubscription.unsubscribe();
        final int page = isLoadMore ? nextPage : 1;
        listSubscription = request.load(page)
                .doOnSubscribe(() -> showLoading(true, isLoadMore, isRefresh))
                .doOnUnsubscribe(() -> showLoading(false, isLoadMore, isRefresh))
                .subscribe(new Subscriber<List<Employee>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<Employee> employees) {
                        nextPage = employees.size() < PAGE_SIZE ? 0 : page + 1;
                        if (isLoadMore) getViewState().addEmployeesList(employees);
                        else if (employees.isEmpty()) getViewState().showNotFoundPlaceholder();
                        else getViewState().setEmployeesList(employees);
                    }
                });
        compositeSubscription.add(listSubscription);
    }

    /**
     * Full-screen indicator for a first load, item indicator for load-more, pull-to-refresh
     * otherwise.
     */
    private void showLoading(boolean show, boolean isLoadMore, boolean isRefresh) {
        if (!isLoadMore && !isRefresh) getViewState().showLoadingIndicator(show);
        else if (isLoadMore) getViewState().showLoadingItemIndicator(show);
        else getViewState().showRefreshLoading(show);
    }

    /**
     * Keeps the employees in the local table, one row per code: a stored row of the same code is
     * replaced.
     */
    private void cache(List<Employee> employees) {
        EmployeeDao dao = employeeDao();
        for (Employee employee : employees) {
            Employee stored = dao.loadUserByCode(employee.getCode());
            if (stored != null) dao.deleteEmployee(stored);
            employee.id = null;
            dao.insertEmployee(employee);
        }
    }

    private EmployeeDao employeeDao() {
        return dataLayer.getDatabase().employeeDao();
    }
}
