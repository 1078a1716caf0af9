/*
 * Searches employees as the user types. Each change of the query text goes to the presenter, which
 * answers through setSearchResults. That method refills the employees list the inline adapter
 * reads from. A tap on a row hands its employee to the host activity when it implements
 * DialogFragmentCallback, then dismisses, and Cancel dismisses without a pick.
 */
package bi.bigroup.life.ui.profile.profile_data;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.add_task.SearchUserView;
import bi.bigroup.life.mvp.profile.profile_data.SearchHrPresenter;
import bi.bigroup.life.ui.base.BaseDialogFragment;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task.DialogFragmentCallback;
import butterknife.BindView;
import butterknife.OnClick;

/**
 * Finds an HR employee by name as the user types; the picked one goes to the host activity's
 * DialogFragmentCallback.
 */
public class SearchHrDialogFragment extends BaseDialogFragment implements SearchUserView {

    @InjectPresenter
    SearchHrPresenter mvpPresenter;

    @BindView(R.id.search_view)
    SearchView search_view;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * The single store shared by the inline adapter and setSearchResults, changed in place and
     * followed by notifyDataSetChanged.
     */
    private final List<Employee> employees = new ArrayList<>();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_search_hr;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {
        mvpPresenter.init(getContext(), dataLayer);
        // Cleared whenever the view is rebuilt, so the new adapter starts empty.
        employees.clear();
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_hr, parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // row.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The employee is captured per bind, and the listener is set again on each bind,
                // so a recycled row reports the employee it now shows.
                Employee employee = employees.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(employee.getFullName());
                ((TextView) holder.itemView.findViewById(R.id.tv_position)).setText(employee.getJobPosition());
                holder.itemView.setOnClickListener(v -> onEmployeeClick(employee));
            }

            @Override
            public int getItemCount() {
                return employees.size();
            }
        });
        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling, and no extra
                // request is made because each change already queried.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change, including clearing the field to an empty string, is forwarded, and
                // true marks the change as handled.
                mvpPresenter.onQueryTextChange(newText);
                return true;
            }
        });
    }

    private void onEmployeeClick(Employee employee) {
        if (getActivity() instanceof DialogFragmentCallback) {
            ((DialogFragmentCallback) getActivity()).onEmployeeSelected(employee);
        }
        // Dismisses even when the activity does not take the result.
        dismiss();
    }

    @Override
    public void setSearchResults(List<Employee> employeeList) {
        // The list is cleared before adding, so each answer replaces the previous results.
        employees.clear();
        employees.addAll(employeeList);
        // The adapter from onViewCreated redraws every row after the list has been replaced.
        recycler_view.getAdapter().notifyDataSetChanged();
    }

    @OnClick(R.id.btn_cancel)
    void onCancelClick() {
        dismiss();
    }
}
