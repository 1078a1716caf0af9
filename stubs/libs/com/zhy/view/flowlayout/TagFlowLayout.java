// Stand-in for the FlowLayout library (com.zhy flowlayout), which no registry here serves: only the
// members this app calls. It shows one view per adapter item in wrapping rows (see FlowLayout),
// reports taps to its OnTagClickListener and, when a selection limit is set, toggles the tapped
// tag's selected state within that limit.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    /** Called when a tag is tapped; position is the item's index in the adapter's list. */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    /** -1: no limit; 0: tags cannot be selected; n: at most n selected tags. */
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.attach(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
        }
        rebuildTags();
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
        // Drop the newest selections past the new limit.
        while (count >= 0 && selected.size() > count) {
            Integer last = null;
            for (Integer p : selected) {
                last = p;
            }
            selected.remove(last);
        }
        refreshSelection();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    void rebuildTags() {
        removeAllViews();
        selected.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = viewFor(adapter, i);
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(v, position);
                }
            });
            addView(tag);
        }
    }

    private <T> View viewFor(TagAdapter<T> tagAdapter, int position) {
        return tagAdapter.getView(this, position, tagAdapter.getItem(position));
    }

    private void onTagTapped(View view, int position) {
        if (maxSelectCount != 0) {
            if (selected.contains(position)) {
                selected.remove(position);
            } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
                selected.add(position);
            } else if (maxSelectCount == 1) {
                // With a single choice, a new tap moves the selection.
                selected.clear();
                selected.add(position);
            }
            refreshSelection();
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(view, position, this);
        }
    }

    private void refreshSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(selected.contains(i));
        }
    }
}
