/*
 * Shows a dialog in which the user types a query, sees matching employees and picks one as a
 * participant. Each text change goes to SearchUserPresenter, which answers through
 * showLoadingIndicator and setSearchResults, and the results fill an EmployeesAdapter list.
 * Tapping a person hands the Employee to the host context, cast to ParticipantDialogFragment, and
 * closes the dialog. The presenter is initialised in onViewCreated before the search listener is
 * attached, since that listener calls the presenter directly.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserPresenter;
import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView;
import bi.bigroup.life.ui.base.BaseDialogFragment;
import bi.bigroup.life.ui.main.employees.EmployeesAdapter;
import bi.bigroup.life.views.edittext.EditTextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

public class SearchParticipantsDialogFragment extends BaseDialogFragment implements SearchUserView {

    /**
     * Created in configureRecyclerView, so setSearchResults may only run after onViewCreated has
     * built the list.
     */
    private EmployeesAdapter mAdapter;
    @InjectPresenter
    SearchUserPresenter mvpPresenter;
    @BindView(R.id.recycler_view)
    protected RecyclerView recycler_view;
    @BindView(R.id.search_view)
    SearchView search_view;
    /**
     * Set in onAttach from the host context. It stays null when the host is not a
     * ParticipantDialogFragment, and in that case choosing a person neither reports nor dismisses.
     */
    private ParticipantDialogFragment callback;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_search_user;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View rootView) {
        // init runs first so the presenter holds its context and data layer before any query text
        // can reach it.
        mvpPresenter.init(getContext(), dataLayer);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(layoutManager);
        configureSearchView();
        configureRecyclerView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host of another type is tolerated: the ClassCastException is only printed, and
        // callback keeps its earlier value, which starts as null.
        try {
            callback = (ParticipantDialogFragment) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    private void configureSearchView() {
        // The SearchView's inner text field is found by its appcompat id, so its hint, size and
        // colours can be styled directly.
        EditText et_query = (EditText) search_view.findViewById(android.support.v7.appcompat.R.id.search_src_text);

        et_query.setHint(getString(R.string.search_hint));
        et_query.setTextSize(14);
        // The close button is given closeSearchView as its listener, which replaces the
        // SearchView's own close handling.
        search_view.findViewById(android.support.v7.appcompat.R.id.search_close_btn)
                .setOnClickListener(v -> closeSearchView());

        EditTextUtils.setCursorColor(et_query, ContextCompat.getColor(getContext(), R.color.feed_time));
        et_query.setTextColor(ContextCompat.getColor(getContext(), R.color.feed_time));
        et_query.setHintTextColor(ContextCompat.getColor(getContext(), R.color.feed_time));

        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; searching is
                // driven only by text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change is forwarded to the presenter, including an empty string after the
                // text is cleared.
                mvpPresenter.onQueryTextChange(newText);
                return false;
            }
        });
    }

    private void closeSearchView() {
        // The check skips collapsing a view that is already iconified.
        if (!search_view.isIconified()) {
            search_view.setIconified(true);
        }
    }

    protected void configureRecyclerView() {
        // Of the adapter callbacks set below, only onUserClick acts; the other two are left empty.
        mAdapter = new EmployeesAdapter(getContext(), dataLayer.getPicasso(), false, true, false, false);
        mAdapter.setCallback(new EmployeesAdapter.Callback() {
            @Override
            public void onItemClick(String userId) {

            }

            @Override
            public void onDobCongratsClick(Employee employee) {

            }

            @Override
            public void onUserClick(Employee employee) {
                // Dismissal happens only together with a successful report, so without a callback
                // the dialog stays open.
                if (callback != null) {
                    callback.onParticipantSelected(employee);
                    dismiss();
                }
            }
        });
        recycler_view.setAdapter(mAdapter);
    }


    @OnClick(R.id.btn_cancel)
    void onCancelClick() {
        dismiss();
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        // Posting to pb_indicator's queue lets the presenter call this from any thread, because
        // the visibility change then runs on the UI thread.
        pb_indicator.post(() -> pb_indicator.setVisibility(show ? View.VISIBLE : View.GONE));
    }

    @Override
    public void setSearchResults(List<Employee> searchResults) {
        mAdapter.setSearchResult(searchResults);
    }
}
