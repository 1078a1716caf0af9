/*
 * Shows the vacancies list with a search box that filters it on the device. The presenter delivers
 * data through setVacanciesList, addVacanciesList and showNotFoundPlaceholder, each of which
 * updates the local list and then refilters it. showFiltered is the single route to the adapter:
 * it asks the presenter to filter the full list by the current query text. A row tap opens the
 * vacancy's detail screen by its id.
 */
package bi.bigroup.life.ui.main.employees;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.employees.Vacancy;
import bi.bigroup.life.mvp.main.employees.VacanciesPresenter;
import bi.bigroup.life.mvp.main.employees.VacanciesView;
import bi.bigroup.life.ui.base.BaseSwipeRefreshFragment;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The internal vacancies, with a local search on the position or the company. A row opens the
 * vacancy, where the user applies or recommends someone.
 */
public class VacanciesFragment extends BaseSwipeRefreshFragment implements VacanciesView {

    @InjectPresenter
    VacanciesPresenter mvpPresenter;

    private SearchView search_view;
    private TextView tv_not_found;
    private VacanciesAdapter mAdapter;
    /**
     * Every vacancy loaded, which the search filters.
     */
    private final List<Vacancy> vacancies = new ArrayList<>();
    /**
     * The first load is asked once; a view made again gets the list back from the presenter's view
     * state.
     */
    private boolean loaded;

    public static VacanciesFragment newInstance() {
        return new VacanciesFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_vacancies;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View rootView) {
        search_view = rootView.findViewById(R.id.search_view);
        tv_not_found = rootView.findViewById(R.id.tv_not_found);
        // The presenter gets the context and data layer before any request is made below.
        mvpPresenter.init(getContext(), dataLayer);
        configureRecyclerView();
        // Keeps the search field expanded instead of collapsed to an icon.
        search_view.setIconifiedByDefault(false);
        search_view.setQueryHint(getString(R.string.vacancies_search_hint));
        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true marks the submit as handled, so the search view does nothing more
                // with it.
                showFiltered();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every text change refilters, so the rows follow the query as it is typed.
                showFiltered();
                return true;
            }
        });
        // A new view starts with an empty local list; it fills again only through setVacanciesList
        // or addVacanciesList.
        vacancies.clear();
        if (!loaded) {
            // Set before the request so a later onViewCreated on the same instance does not
            // request again.
            loaded = true;
            mvpPresenter.getVacancies(false, false);
        }
    }

    @Override
    protected void configureRecyclerView() {
        super.configureRecyclerView();
        mAdapter = new VacanciesAdapter();
        // Opens the detail screen with only the vacancy's id.
        mAdapter.setCallback(vacancy -> startActivity(VacancyInfoActivity.getIntent(getContext(), vacancy.getId())));
        recycler_view.setAdapter(mAdapter);
    }

    private void showFiltered() {
        // Reads the live query text each time, so the filter always uses what is in the box now.
        mAdapter.setData(mvpPresenter.filter(vacancies, search_view.getQuery().toString()));
    }

    @Override
    protected void swipeToRefresh() {
        // Pull-to-refresh asks again with the second flag set.
        mvpPresenter.getVacancies(false, true);
    }

    @Override
    public void setVacanciesList(List<Vacancy> list) {
        // Replaces the local list so refreshed results do not pile on top of old ones.
        vacancies.clear();
        vacancies.addAll(list);
        tv_not_found.setVisibility(View.GONE);
        showFiltered();
    }

    @Override
    public void addVacanciesList(List<Vacancy> list) {
        // Appends, then refilters the whole list, so the current query also applies to the new
        // items.
        vacancies.addAll(list);
        tv_not_found.setVisibility(View.GONE);
        showFiltered();
    }

    @Override
    public void showLoadingItemIndicator(boolean show) {
    }

    @Override
    public void showNotFoundPlaceholder() {
        // Clears and refilters first so old rows leave the screen before the placeholder shows.
        vacancies.clear();
        showFiltered();
        tv_not_found.setVisibility(View.VISIBLE);
    }
}
