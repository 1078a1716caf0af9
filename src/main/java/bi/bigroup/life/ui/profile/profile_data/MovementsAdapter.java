/*
 * Lists Movements entries in a RecyclerView, one adapter_movement row each, showing position,
 * organization and a start–end date range. It builds on RecyclerViewBaseAdapter, using its inflate
 * helper and MainViewHolder type, and uses the layout resource ID as its only view type.
 * MovementViewHolder gets its three TextViews through ButterKnife and fills them in bind.
 */
package bi.bigroup.life.ui.profile.profile_data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.user.Movements;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class MovementsAdapter extends RecyclerViewBaseAdapter {

    private static final int TASKS_LAYOUT_ID = R.layout.adapter_movement;
    List<Movements> data = new ArrayList<>();
    private Context context;

    MovementsAdapter(Context context, List<Movements> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public MainViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new MovementsAdapter.MovementViewHolder(inflate(parent, TASKS_LAYOUT_ID));
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero items by catching the NullPointerException thrown by
        // size().
        try {
            return data.size();
        } catch (NullPointerException npe) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        final int itemViewType = holder.getItemViewType();

        // getItemViewType always returns TASKS_LAYOUT_ID, so this check holds for every holder
        // this adapter creates and the cast cannot fail.
        if (itemViewType == TASKS_LAYOUT_ID) {
            ((MovementsAdapter.MovementViewHolder) holder).bind(data.get(position), position);
        }
    }

    @Override
    public int getItemViewType(final int position) {
        return TASKS_LAYOUT_ID;
    }

    interface Callback {
        void onItemClick(String tasksCategory, List<Movements> data);
    }

    class MovementViewHolder extends MainViewHolder {
        @BindView(R.id.tv_movement_organization)
        TextView tv_movement_organization;
        @BindView(R.id.tv_movement_speciality)
        TextView tv_movement_speciality;
        @BindView(R.id.movements_start_end)
        TextView movements_start_end;

        /**
         * The position and item from the last bind, stored even when that item is null.
         */
        int bindedPosition;
        Movements bindedObject;


        MovementViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(Movements bindedObject, int bindedPosition) {
            this.bindedObject = bindedObject;
            this.bindedPosition = bindedPosition;

            // A null entry returns before any text is set, so a recycled holder keeps the texts of
            // the item it showed before.
            if (bindedObject == null)
                return;

            tv_movement_speciality.setText(bindedObject.getPosition());
            tv_movement_organization.setText(bindedObject.getOrganization());
            // Both dates are formatted with the adapter's context and joined with " - ", for
            // example "2015 - 2018".
            movements_start_end.setText(bindedObject.getStartDate(context) + " - " + bindedObject.getEndDate(context));
        }
    }
}
