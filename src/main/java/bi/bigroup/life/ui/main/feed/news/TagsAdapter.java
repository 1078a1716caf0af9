/*
 * Backs tag suggestions with two lists. data holds every tag added through addData, and shown
 * holds the latest filter matches, which is all that getCount, getItem and getView read. Typing
 * runs the filter from getFilter, which keeps tags whose name contains the typed text, ignoring
 * case in the default locale, and publishes them into shown. The list inside ArrayAdapter, set up
 * by super, stays empty; rows come only from shown.
 */
package bi.bigroup.life.ui.main.feed.news;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.feed.news.Tags;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggestions of an AutoCompleteTextView: the known tags whose name contains the typed text. A
 * tap on a suggestion hands its tag to the callback.
 */
public class TagsAdapter extends ArrayAdapter<Tags> {

    private final List<Tags> data = new ArrayList<>();
    /**
     * Starts empty and changes only in publishResults, so nothing shows until a filter has run.
     */
    private final List<Tags> shown = new ArrayList<>();
    @LayoutRes
    private final int layoutResId;
    private Callback callback;

    public TagsAdapter(Context context, @LayoutRes int layoutResId) {
        super(context, layoutResId);
        this.layoutResId = layoutResId;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void addData(List<Tags> tags) {
        // Appends without removing duplicates; shown is only updated by the next filter run.
        data.addAll(tags);
        notifyDataSetChanged();
    }

    /**
     * All known tags, whatever the filter shows.
     */
    public List<Tags> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Tags getItem(int position) {
        return shown.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        Tags tag = shown.get(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(tag.getName());
        // The tap is caught on ll_content, so the tag reaches the callback directly rather than
        // through the dropdown's own item selection.
        view.findViewById(R.id.ll_content).setOnClickListener(v -> {
            if (callback != null) callback.onTagClick(tag);
        });
        return view;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Tags> found = new ArrayList<>();
                // Example: typed " Sport " becomes "sport" and matches "Sports" and "MySport"; a
                // null or blank constraint becomes "" and matches every named tag.
                String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault()).trim();
                // performFiltering runs on a worker thread, so it loops over a copy instead of the
                // list addData may change meanwhile.
                for (Tags tag : new ArrayList<>(data)) {
                    // Tags with no name are skipped, since a null name cannot be lowercased.
                    if (tag.getName() != null && tag.getName().toLowerCase(Locale.getDefault()).contains(text)) {
                        found.add(tag);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                shown.clear();
                if (results.values != null) shown.addAll((List<Tags>) results.values);
                // Matches trigger notifyDataSetChanged; an empty result triggers
                // notifyDataSetInvalidated instead.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((Tags) resultValue).getName();
            }
        };
    }

    public interface Callback {
        void onTagClick(Tags tags);
    }
}
