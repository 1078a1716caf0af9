/*
 * Keeps its own list of notifications in data. setList replaces the contents, addList appends
 * more, and remove drops one item with a removal animation. Each row's button hands its
 * Notification to the Callback given at construction; the adapter does not remove the row on its
 * own, so the receiver decides whether to call remove.
 */
package bi.bigroup.life.ui.notifications;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.notifications.Notification;
import bi.bigroup.life.ui.base.recycler_view.RecyclerViewBaseAdapter;

/**
 * The rows of the notifications screen: message, author and date, and a button that dismisses
 * the row.
 */
public class NotificationsAdapter extends RecyclerViewBaseAdapter {

    public interface Callback {
        void onRemoveClick(Notification notification);
    }

    /**
     * Items are copied into this list, so later changes to a caller's list do not reach the
     * adapter without another setList or addList call.
     */
    private final List<Notification> data = new ArrayList<>();
    private final Callback callback;

    public NotificationsAdapter(Callback callback) {
        this.callback = callback;
    }

    public void setList(List<Notification> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addList(List<Notification> list) {
        data.addAll(list);
        // notifyDataSetChanged redraws every row even though only appended rows are new.
        notifyDataSetChanged();
    }

    public void remove(Notification notification) {
        // indexOf matches by Notification.equals and finds the first equal item; a notification
        // that is not in the list gives -1 and is ignored instead of throwing.
        int position = data.indexOf(notification);
        if (position < 0) return;
        data.remove(position);
        // Only the removed row is animated out, and the rows below shift up by one position.
        notifyItemRemoved(position);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.adapter_notification));
    }

    /**
     * The cast in the body holds because onCreateViewHolder only ever creates this ViewHolder
     * type.
     */
    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        ((ViewHolder) holder).bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends MainViewHolder {
        TextView tv_message;
        TextView tv_author;
        TextView tv_date;
        View tv_remove;

        ViewHolder(View itemView) {
            super(itemView);
            tv_message = itemView.findViewById(R.id.tv_message);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_remove = itemView.findViewById(R.id.tv_remove);
        }

        void bind(Notification notification) {
            tv_message.setText(notification.getMessage());
            tv_author.setText(notification.authorName);
            tv_date.setText(notification.getCreateDate(itemView.getContext()));
            // The listener is reset on every bind, so a recycled row reports the notification it
            // now shows, not the one it showed before.
            tv_remove.setOnClickListener(v -> callback.onRemoveClick(notification));
        }
    }
}
