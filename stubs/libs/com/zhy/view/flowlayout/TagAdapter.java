// Stand-in for the FlowLayout library (com.zhy flowlayout), which no registry here serves: only the
// members this app calls. It holds the list the tags are made from and tells the TagFlowLayout it
// is attached to when that list has changed.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> data;
    private TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    /** Makes the view shown for the item at position. */
    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags of the attached layout from the current list. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.rebuildTags();
        }
    }

    int getCount() {
        return data == null ? 0 : data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
