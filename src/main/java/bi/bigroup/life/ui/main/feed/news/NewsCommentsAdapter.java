/*
 * Feeds a ListView with comment rows showing author, date and text. setComments replaces the
 * adapter's own list and addComment appends one entry at the end, and each refreshes the list.
 * Rows reuse convertView, and every field is set again on reuse, so no stale text carries over.
 */
package bi.bigroup.life.ui.main.feed.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.feed.news.Comment;
import bi.bigroup.life.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of a news item, oldest first.
 */
public class NewsCommentsAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The adapter's own copy; setComments copies the items in, so later changes to the caller's
     * list do not show.
     */
    private final List<Comment> comments = new ArrayList<>();

    public NewsCommentsAdapter(Context context) {
        this.context = context;
    }

    public void setComments(List<Comment> list) {
        comments.clear();
        // A null list leaves the adapter empty.
        if (list != null) comments.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The new comment goes last, whatever its date.
     */
    public void addComment(Comment comment) {
        comments.add(comment);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Comment getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position stands in for the id, so ids do not follow a comment when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.adapter_news_comment, parent, false);
        Comment comment = comments.get(position);
        ((TextView) view.findViewById(R.id.tv_author)).setText(StringUtils.replaceNull(comment.authorName));
        ((TextView) view.findViewById(R.id.tv_date)).setText(comment.getDate());
        ((TextView) view.findViewById(R.id.tv_text)).setText(StringUtils.replaceNull(comment.text));
        return view;
    }
}
