/*
 * Feeds a grid of system tiles to a RecyclerView, inflating each from adapter_systems. A tile
 * shows the item's name and an icon loaded with Picasso from getIconStreamId. Tapping the icon
 * reports the bind-time position through Callback, so the owner calls setCallback before tiles can
 * be tapped. A tap on the rest of the row goes to ItemClickListener only when one is set.
 */
package bi.bigroup.life.ui.main.menu;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.menu.Systems;

import com.squareup.picasso.Picasso;

import java.util.List;

public class SystemsAdapter extends RecyclerView.Adapter<SystemsAdapter.ViewHolder> {
    private Picasso picasso;
    Context context;

    private List<Systems> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    /**
     * Receives icon taps. SystemsActivity sets it right after building each adapter.
     */
    private Callback callback;

    // data is passed into the constructor
    public SystemsAdapter(Picasso picasso, Context context, List<Systems> systems) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = systems;
        this.context = context;
        this.picasso = picasso;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    // inflates the row layout from xml when needed
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = mInflater.inflate(R.layout.adapter_systems, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position passed here is captured by the icon's click listener in bind.
        holder.bind(mData.get(position), position);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // The count is the size of the list given to the constructor.
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView tv_image;
        TextView tv_name;

        CardView cv_system;

        ViewHolder(View itemView) {
            super(itemView);

            tv_image = itemView.findViewById(R.id.tv_image);
            tv_name = itemView.findViewById(R.id.tv_name);

            cv_system = itemView.findViewById(R.id.cv_system);
            // The row-level listener is set once per holder, not on every bind.
            itemView.setOnClickListener(this);
        }

        void bind(Systems system, int position) {
            // An empty icon id skips loading and leaves the ImageView as it was.
            if (!"".equals(system.getIconStreamId())) {
                Picasso.with(tv_image.getContext())
                        .load(system.getIconStreamId())
                        .into(tv_image);
            }

            tv_name.setText(system.getName());


            // Each bind replaces the icon listener. Example: a holder bound at position 2 and
            // later at position 5 reports 5.
            tv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemClick(position);

                }
            });
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the current position, which can be RecyclerView.NO_POSITION
            // (-1) while the layout is changing.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Reports the tapped tile's index in the list this adapter was built with.
     */
    public interface Callback {
        void onItemClick(int position);
    }
}
