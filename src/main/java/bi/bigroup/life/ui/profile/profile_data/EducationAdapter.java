/*
 * Shows education records, one row per entry with type, institution, specialty and graduation
 * year. All rows share one layout. The list passed in is used directly rather than copied, so
 * later changes to it appear only after a notify call on the adapter.
 */
package bi.bigroup.life.ui.profile.profile_data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.user.Education;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class EducationAdapter extends RecyclerViewBaseAdapter {

    private static final int TASKS_LAYOUT_ID = R.layout.adapter_education;
    /**
     * This empty default is replaced by the constructor argument, which may be null.
     */
    List<Education> data = new ArrayList<>();
    private Context context;

    EducationAdapter(Context context, List<Education> data) {
        this.data = data;
        this.context = context;

    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EducationViewHolder(inflate(parent, TASKS_LAYOUT_ID));
    }


    @Override
    public int getItemCount() {
        // A null list throws NullPointerException, which is caught and counted as zero; an empty
        // list also gives zero. Example: null gives 0, three entries give 3.
        int count = 0;
        try {
            if (data.size() != 0) {
                count = data.size();
            }
        } catch (NullPointerException e) {

        }

        return count;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {

        // Only one view type exists, so this switch always takes its one case.
        switch (holder.getItemViewType()) {
            case TASKS_LAYOUT_ID:
                ((EducationAdapter.EducationViewHolder) holder).bind(data.get(position), position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TASKS_LAYOUT_ID;
    }

    interface Callback {
        void onItemClick(String code, List<Education> data);
    }

    class EducationViewHolder extends RecyclerViewBaseAdapter.MainViewHolder {

        @BindView(R.id.tv_education_type)
        TextView tv_education_type;
        @BindView(R.id.tv_education_place)
        TextView tv_education_place;
        @BindView(R.id.tv_education_speciality)
        TextView tv_education_speciality;
        @BindView(R.id.tv_education_year)
        TextView tv_education_year;

        Education bindedObject;
        int bindedPosition;

        EducationViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        void bind(Education item, int position) {

            bindedObject = item;
            bindedPosition = position;

            // A null entry leaves the row showing whatever its last bind set, since holders are
            // reused.
            if (item == null) {
                return;
            }

            tv_education_type.setText(bindedObject.getEducationTypeName());
            tv_education_place.setText(bindedObject.getInstitutionName());
            tv_education_speciality.setText(bindedObject.getSpecialty());
            tv_education_year.setText(bindedObject.getGraduationYear());

        }
    }

}
