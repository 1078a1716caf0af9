/*
 * Lists employees by full name in a plain adapter view and reports which one was tapped. The items
 * live in the adapter's own list rather than in ArrayAdapter's storage, so getCount and getItem
 * read that list. addData appends to it and refreshes, and getView binds each row and forwards
 * taps on its content area to the optional Callback.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.employees.Employee;

import java.util.ArrayList;
import java.util.List;

public class EmployeesLayoutAdapter extends ArrayAdapter<Employee> {

  private List<Employee> data = new ArrayList<>();
  private LayoutInflater layoutInflater;
  private Callback callback;

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  public EmployeesLayoutAdapter(@NonNull Context context, int resource) {
    super(context, resource);
    layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  /**
   * Appends without clearing the list or removing duplicates, then notifies so the visible rows
   * rebind.
   */
  public void addData(List<Employee> moreData) {
    data.addAll(moreData);
    notifyDataSetChanged();
  }

  /**
   * Returns the live list, not a copy, so edits made through it do not show until
   * notifyDataSetChanged runs.
   */
  public List<Employee> getData() {
    return data;
  }

  @Override
  public int getCount() {
    return data.size();
  }

  @Override
  public Employee getItem(int position) {
    return data.get(position);
  }

  @NonNull
  @Override
  public View getView(int position, View view, @NonNull ViewGroup parent) {

    if (view == null) {
      view = layoutInflater.inflate(R.layout.adapter_tags_list, null);
    }

    Employee item = getItem(position);

    TextView title = view.findViewById(R.id.tv_title);
    LinearLayout ll_content = view.findViewById(R.id.ll_content);

    if (item != null) {
      title.setText(item.getFullName());
      // Set on every bind and replacing the previous listener, so a recycled row reports the
      // employee it now shows; with no callback set, the tap does nothing.
      ll_content.setOnClickListener(view1 -> {
        if (EmployeesLayoutAdapter.this.callback != null) {
          EmployeesLayoutAdapter.this.callback.onTabSelected(item);
        }
      });

    }
    return view;
  }

  public interface Callback {
    void onTabSelected(Employee employee);
  }
}
