/*
 * Shows a list of vacancies as rows and reports a tapped row's vacancy to a callback. The fragment
 * hands a fresh list to setData each time its search changes. Each holder keeps the vacancy it
 * last bound, so one click listener per row serves every vacancy the holder shows.
 */
package bi.bigroup.life.ui.main.employees;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.employees.Vacancy;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per vacancy: position, company and department, city and salary.
 */
public class VacanciesAdapter extends RecyclerViewBaseAdapter {

    /**
     * Owned list: setData copies the caller's elements in, so later changes to the caller's list
     * do not reach the rows.
     */
    private final List<Vacancy> data = new ArrayList<>();
    private Callback callback;

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Replaces every row and redraws the whole list, which is called on each search keystroke.
     */
    void setData(List<Vacancy> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.adapter_vacancies));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        ((ViewHolder) holder).bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    interface Callback {
        void onVacancyClick(Vacancy vacancy);
    }

    class ViewHolder extends MainViewHolder {
        final TextView tv_position;
        final TextView tv_company;
        final TextView tv_city;
        /**
         * A holder is reused for other positions, so the listener set once in the constructor
         * reads the current vacancy from this field at click time.
         */
        Vacancy bindedObject;

        ViewHolder(View itemView) {
            super(itemView);
            tv_position = itemView.findViewById(R.id.tv_position);
            tv_company = itemView.findViewById(R.id.tv_company);
            tv_city = itemView.findViewById(R.id.tv_city);
            // With no callback set, a tap does nothing.
            itemView.findViewById(R.id.ll_row).setOnClickListener(v -> {
                if (callback != null) callback.onVacancyClick(bindedObject);
            });
        }

        void bind(Vacancy vacancy) {
            bindedObject = vacancy;
            tv_position.setText(vacancy.getJobPosition());
            tv_company.setText(join(vacancy.getCompanyName(), vacancy.getDepartmentName()));
            // A null city becomes "" so join shows only the salary; the salary itself is passed as
            // it is.
            tv_city.setText(join(vacancy.getCity() == null ? "" : vacancy.getCity(), vacancy.getSalary()));
        }

        /**
         * Skips the separator when a part is empty: join("IT", "") gives "IT", join("", "Sales")
         * gives "Sales", and join("IT", "Sales") gives "IT, Sales".
         */
        private String join(String first, String second) {
            if (first.isEmpty()) return second;
            if (second.isEmpty()) return first;
            return first + ", " + second;
        }
    }
}
