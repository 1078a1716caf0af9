/*
 * RecyclerView adapter that shows one row per Protocols item: a 1-based row number, the topic and
 * the created date. Rows are inflated from adapter_wiki_protocols. On each bind, a ViewHolder
 * attaches a click handler to its ll_protocol container, and that handler reports the item's id
 * through the Callback given to setCallback. A second listener on the whole row reports the view
 * and position through ItemClickListener, but only when mClickListener is set.
 */
package bi.bigroup.life.ui.main.menu.biwiki;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.menu.Protocols;

import com.squareup.picasso.Picasso;

import java.util.List;

public class WikiProtocolsAdapter extends RecyclerView.Adapter<WikiProtocolsAdapter.ViewHolder> {
    /**
     * The caller's list is stored by reference, and getItemCount reads its size on each call.
     */
    private List<Protocols> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    /**
     * Must be set before any row's ll_protocol is tapped, because the tap handler calls it without
     * a null check.
     */
    private Callback callback;

    private Picasso picasso;
    Context context;


    public interface Callback {
        void onItemClick(String protocolId);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    // data is passed into the constructor
    public WikiProtocolsAdapter(Picasso picasso, Context context, List<Protocols> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.context = context;
        this.picasso = picasso;
    }

    // inflates the row layout from xml when needed
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_wiki_protocols, parent, false);
        return new ViewHolder(view);
    }


    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Protocols protokol_data = mData.get(position);
        holder.bind(protokol_data, position);
    }


    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_number;
        TextView tv_protocols;
        TextView tv_date;
        RelativeLayout ll_protocol;


        ViewHolder(View itemView) {
            super(itemView);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_protocols = itemView.findViewById(R.id.tv_protocols);
            tv_date = itemView.findViewById(R.id.tv_date);
            ll_protocol = itemView.findViewById(R.id.ll_protocol);
            itemView.setOnClickListener(this);
        }

        void bind(Protocols data, int position) {
            // position is 0-based, so the first row shows "1" and the tenth shows "10".
            tv_number.setText(String.valueOf(position + 1));
            tv_protocols.setText(data.getTopic());
            tv_date.setText(data.getCreatedDate());

            // A new listener is created on every bind and replaces the old one, so a recycled row
            // always reports the id of the item it now shows.
            ll_protocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemClick(data.getId());
                }
            });
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter is
            // updating; that value is passed on unchanged.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
