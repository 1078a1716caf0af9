/*
 * Adds list and item-indicator calls for vacancies to BaseSwipeRefreshMvpView.
 */
package bi.bigroup.life.mvp.main.employees;

import bi.bigroup.life.data.models.employees.Vacancy;
import bi.bigroup.life.mvp.BaseSwipeRefreshMvpView;

import java.util.List;

/**
 * Describes the interactions between VacanciesPresenter and view
 */
public interface VacanciesView extends BaseSwipeRefreshMvpView {

    void setVacanciesList(List<Vacancy> list);

    /**
     * VacanciesPresenter calls this for non-refresh pages and uses setVacanciesList for refreshes.
     */
    void addVacanciesList(List<Vacancy> list);

    void showLoadingItemIndicator(boolean show);
}
