package bi.bigroup.life.ui.main.employees;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.employees.Employee;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;
import bi.bigroup.life.utils.StringUtils;

/**
 * Rows of employees: name and position, with the birth date on the birthday lists. While loading
 * is set, one progress row follows the data. A tap gives the employee to onUserClick when the
 * adapter picks users (a search dialog), else the employee's code to onItemClick. The history and
 * congratulation flags of the birthday lists are taken but not used here.
 */
public class EmployeesAdapter extends RecyclerViewBaseAdapter {

    private static final int EMPLOYEE_LAYOUT_ID = android.R.layout.simple_list_item_2;

    private final Context context;
    private final boolean isBirthday;
    private final boolean isSelectUser;
    private final List<Employee> data = new ArrayList<>();
    private boolean loading;
    private Callback callback;

    public EmployeesAdapter(Context context, Picasso picasso, boolean isBirthday, boolean isSelectUser,
                            boolean isHistory, boolean isCongrats) {
        this.context = context;
        this.isBirthday = isBirthday;
        this.isSelectUser = isSelectUser;
    }

    public interface Callback {
        void onItemClick(String userId);

        void onDobCongratsClick(Employee employee);

        void onUserClick(Employee employee);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setSearchResult(List<Employee> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<Employee> list) {
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        if (this.loading && !loading) {
            this.loading = false;
            notifyItemRemoved(getItemCount());
        } else if (!this.loading && loading) {
            this.loading = true;
            notifyItemInserted(getItemCount() - 1);
        }
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.inc_pb_opaque_small) {
            return new SimpleViewHolder(inflate(parent, R.layout.inc_pb_opaque_small));
        }
        return new EmployeeViewHolder(inflate(parent, EMPLOYEE_LAYOUT_ID));
    }

    @Override
    public int getItemViewType(int position) {
        if (loading && position == getItemCount() - 1) return R.layout.inc_pb_opaque_small;
        return EMPLOYEE_LAYOUT_ID;
    }

    @Override
    public int getItemCount() {
        return loading ? data.size() + 1 : data.size();
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        if (holder instanceof EmployeeViewHolder) ((EmployeeViewHolder) holder).bind(data.get(position));
    }

    class EmployeeViewHolder extends MainViewHolder {
        final TextView tv_name;
        final TextView tv_position;
        Employee employee;

        EmployeeViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(android.R.id.text1);
            tv_position = view.findViewById(android.R.id.text2);
            view.setOnClickListener(v -> {
                if (callback == null || employee == null) return;
                if (isSelectUser) {
                    callback.onUserClick(employee);
                } else {
                    callback.onItemClick(employee.getCode());
                }
            });
        }

        void bind(Employee employee) {
            this.employee = employee;
            tv_name.setText(employee.getFullName());
            String second = isBirthday ? StringUtils.replaceNull(employee.birthDate) : StringUtils.replaceNull(employee.jobPosition);
            tv_position.setText(second);
        }
    }
}
