/*
 * Lets the user pick an employee from live search results. Each change of the search text goes to
 * SearchUserPresenter.onQueryTextChange. The presenter answers through showLoadingIndicator and
 * setSearchResults, and the latter refills the UsersAdapter. A tap on a row calls onUserClick,
 * which hands the employee to the callback found in onAttach and then dismisses the dialog.
 * onAttach runs before onViewCreated, so the callback is known before any row can be tapped.
 * Results that arrive before onViewCreated has built the adapter are dropped.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserPresenter;
import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView;
import bi.bigroup.life.ui.base.BaseDialogFragment;
import bi.bigroup.life.views.edittext.EditTextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog that searches employees as the user types and passes the chosen one to the
 * DialogFragmentCallback (the target fragment when one is set, else the host activity), then
 * closes itself.
 */
public class SearchUserDialogFragment extends BaseDialogFragment implements SearchUserView {

    @InjectPresenter
    SearchUserPresenter mvpPresenter;
    @BindView(R.id.recycler_view)
    protected RecyclerView recycler_view;
    @BindView(R.id.search_view)
    SearchView search_view;
    private UsersAdapter mAdapter;
    private DialogFragmentCallback callback;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_search_user;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View rootView) {
        // The presenter gets its context and data layer first, because the listeners set up below
        // call into it as soon as the user types.
        mvpPresenter.init(getContext(), dataLayer);
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        configureSearchView();
        configureRecyclerView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The target fragment wins over the activity, so a fragment that opened the dialog gets
        // the pick even when its activity also implements DialogFragmentCallback; if neither
        // implements it, callback stays null.
        if (getTargetFragment() instanceof DialogFragmentCallback) {
            callback = (DialogFragmentCallback) getTargetFragment();
        } else if (context instanceof DialogFragmentCallback) {
            callback = (DialogFragmentCallback) context;
        }
    }

    private void configureSearchView() {
        EditText et_query = (EditText) search_view.findViewById(android.support.v7.appcompat.R.id.search_src_text);

        et_query.setHint(getString(R.string.search_hint));
        et_query.setTextSize(14);
        // This listener replaces the close button's own action: the view is collapsed, and only
        // while it is expanded.
        search_view.findViewById(android.support.v7.appcompat.R.id.search_close_btn)
                .setOnClickListener(v -> closeSearchView());

        EditTextUtils.setCursorColor(et_query, ContextCompat.getColor(getContext(), R.color.feed_time));
        et_query.setTextColor(ContextCompat.getColor(getContext(), R.color.feed_time));
        et_query.setHintTextColor(ContextCompat.getColor(getContext(), R.color.feed_time));

        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; the search
                // has already run on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change goes to the presenter, including one that empties the field to "".
                mvpPresenter.onQueryTextChange(newText);
                return false;
            }
        });
    }

    private void closeSearchView() {
        if (!search_view.isIconified()) {
            search_view.setIconified(true);
        }
    }

    private void configureRecyclerView() {
        mAdapter = new UsersAdapter();
        recycler_view.setAdapter(mAdapter);
    }

    private void onUserClick(Employee employee) {
        // With no callback a click does nothing and the dialog stays open.
        if (callback != null) {
            callback.onEmployeeSelected(employee);
            dismiss();
        }
    }

    @OnClick(R.id.btn_cancel)
    void onCancelClick() {
        dismiss();
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        if (pb_indicator != null) {
            // post queues the change on the view's UI thread, so the presenter may call this from
            // another thread; pb_indicator is null when the layout has no such view.
            pb_indicator.post(() -> pb_indicator.setVisibility(show ? View.VISIBLE : View.GONE));
        }
    }

    @Override
    public void setSearchResults(List<Employee> searchResults) {
        // mAdapter is only set in onViewCreated, so results delivered earlier are ignored.
        if (mAdapter != null) {
            mAdapter.setItems(searchResults);
        }
    }

    /**
     * The found employees: name and position, one row each; a tap picks the employee.
     */
    private class UsersAdapter extends RecyclerView.Adapter<UsersAdapter.ViewHolder> {
        private final List<Employee> items = new ArrayList<>();

        void setItems(List<Employee> employees) {
            // The rows show a copy of the given list, so later changes to the caller's list do not
            // reach the screen. An empty list clears all rows, and the list must not be null.
            items.clear();
            items.addAll(employees);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Employee employee = items.get(position);
            holder.tv_name.setText(employee.getFullName());
            holder.tv_position.setText(employee.getJobPosition());
            // The listener is set again on every bind because rows are recycled: a reused row must
            // report the employee it shows now.
            holder.itemView.setOnClickListener(v -> onUserClick(employee));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView tv_name;
            final TextView tv_position;

            ViewHolder(View itemView) {
                super(itemView);
                tv_name = (TextView) itemView.findViewById(android.R.id.text1);
                tv_position = (TextView) itemView.findViewById(android.R.id.text2);
            }
        }
    }
}
