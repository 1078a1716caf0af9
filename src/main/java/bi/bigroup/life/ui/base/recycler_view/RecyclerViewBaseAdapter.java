package bi.bigroup.life.ui.base.recycler_view;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's list adapters: inflation of item layouts and the common view holders.
 */
public abstract class RecyclerViewBaseAdapter extends RecyclerView.Adapter<RecyclerViewBaseAdapter.MainViewHolder> {

    protected View inflate(ViewGroup parent, @LayoutRes int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /**
     * Thrown by onCreateViewHolder for a view type that the adapter does not know.
     */
    protected IllegalStateException incorrectOnCreateViewHolder() {
        return new IllegalStateException("Incorrect view type in onCreateViewHolder");
    }

    public static class MainViewHolder extends RecyclerView.ViewHolder {
        public MainViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A holder with nothing to bind, such as the loading row.
     */
    public static class SimpleViewHolder extends MainViewHolder {
        public SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
