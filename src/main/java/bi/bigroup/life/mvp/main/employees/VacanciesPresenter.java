/*
 * Fetches vacancies through EmployeesRepositoryProvider, drives VacanciesView with the result, and
 * filters a given vacancy list by search text. getVacancies keeps one load at a time in
 * listSubscription and uses showLoading to pick the indicator from its two flags.
 */
package bi.bigroup.life.mvp.main.employees;

import android.content.Context;

import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.models.employees.Vacancy;
import bi.bigroup.life.data.repository.employees.EmployeesRepositoryProvider;
import bi.bigroup.life.mvp.BaseMvpPresenter;

import com.arellomobile.mvp.InjectViewState;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * Manages the relation between Vacancies view and Model
 */

@InjectViewState
public class VacanciesPresenter extends BaseMvpPresenter<VacanciesView> {
    private Subscription listSubscription;

    @Override
    public void init(Context context, DataLayer dataLayer) {
        super.init(context, dataLayer);
    }

    public void getVacancies(boolean is_load_more, boolean is_refresh) {
        // Cancelling an active earlier load first keeps its results from reaching the view after a
        // newer request starts.
        if (listSubscription != null && !listSubscription.isUnsubscribed()) listSubscription.unsubscribe();

        listSubscription = EmployeesRepositoryProvider
                .provideRepository(dataLayer.getApi())
                .getVacancies()
                .doOnSubscribe(() -> {
                    // doOnTerminate runs only on completion or error. A load cancelled above hides
                    // its own indicator through doOnUnsubscribe.
                    showLoading(true, is_load_more, is_refresh);
                })
                .doOnTerminate(() -> {
                    showLoading(false, is_load_more, is_refresh);
                })
                .doOnUnsubscribe(() -> {
                    showLoading(false, is_load_more, is_refresh);
                })
                .subscribe(new Subscriber<List<Vacancy>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleResponseError(context, e);
                    }

                    @Override
                    public void onNext(List<Vacancy> employees) {
                        // Null or empty results skip both list calls.
                        if (employees != null && employees.size() > 0) {
                            // Only a refresh replaces the list, while first loads and load-more
                            // pages go to addVacanciesList. Example: getVacancies(false, false)
                            // returning three items calls showLoadingIndicator(false) and then
                            // addVacanciesList with those three.
                            if (is_refresh) getViewState().setVacanciesList(employees);
                            else {
                                getViewState().showLoadingIndicator(false);
                                getViewState().addVacanciesList(employees);
                            }
                        } else {
                            // An empty load-more page makes no view call.
                            if (!is_load_more) getViewState().showNotFoundPlaceholder();
                        }
                    }
                });
        // The load is also held in compositeSubscription from BaseMvpPresenter.
        compositeSubscription.add(listSubscription);
    }

    /**
     * Maps the flag pair to an indicator: (false, false) uses showLoadingIndicator, any call with
     * isLoadMore true uses showLoadingItemIndicator, and (false, true) uses showRefreshLoading.
     */
    private void showLoading(boolean show, boolean isLoadMore, boolean isRefresh) {
        if (!isLoadMore && !isRefresh) getViewState().showLoadingIndicator(show);
        else {
            if (isLoadMore) getViewState().showLoadingItemIndicator(show);
            else getViewState().showRefreshLoading(show);
        }
    }

    public List<Vacancy> filter(List<Vacancy> list_vacancies, String query) {
        // Matching is case-insensitive because the query and the fields are lowercased before a
        // substring test, so query "Dev" keeps a job position "Android Developer". A null query or
        // a null job position throws.
        String lowerCaseVacancy = query.toLowerCase();
        List<Vacancy> filteredVacanciesList = new ArrayList<>();

        for (Vacancy vacanciesListItem : list_vacancies) {
            if (vacanciesListItem.getJobPosition().toLowerCase().contains(lowerCaseVacancy) ||
                    vacanciesListItem.getCompanyName().toLowerCase().contains(lowerCaseVacancy) ||
                    vacanciesListItem.getJobPosition().toLowerCase().contains(lowerCaseVacancy)) {
                filteredVacanciesList.add(vacanciesListItem);
            }
        }

        return filteredVacanciesList;
    }
}
