/*
 * Shows one suggestion with its comments and lets the user add comments. onCreate reads the id,
 * sets an empty DetailAdapter and asks SuggestionDetailPresenter for the suggestion. setSuggestion
 * stores it and its comments, after which the list shows a header row and one row per comment. A
 * sent comment comes back through addNewComment and is appended locally, while refresh reloads the
 * whole suggestion.
 */
package bi.bigroup.life.ui.main.feed.suggestions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.feed.news.Comment;
import bi.bigroup.life.data.models.feed.news.Tags;
import bi.bigroup.life.data.models.feed.suggestions.Suggestion;
import bi.bigroup.life.mvp.main.feed.suggestion.SuggestionDetailPresenter;
import bi.bigroup.life.mvp.main.feed.suggestion.SuggestionDetailView;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.ContextUtils;
import bi.bigroup.life.utils.StringUtils;
import bi.bigroup.life.utils.picasso.PicassoUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * One suggestion: its text, cover and tags at the top of the list, its comments below, and a field
 * for a new comment.
 */
public class SuggestionDetailActivity extends BaseActivity implements SuggestionDetailView {

    /**
     * Extra key written by getIntent and read in onCreate.
     */
    private static final String EXTRA_ID = "SUGGESTION_ID";

    /**
     * Must stay non-private: SuggestionDetailActivity$$PresentersBinder assigns it directly.
     */
    @InjectPresenter
    SuggestionDetailPresenter mvpPresenter;

    @BindView(R.id.lv_detail)
    ListView lv_detail;
    @BindView(R.id.pb_indicator_transparent)
    ViewGroup pb_indicator_transparent;
    @BindView(R.id.et_content)
    MaterialEditText et_content;

    /**
     * The id from the intent, used for the first load, for each sent comment and for refresh.
     */
    private String suggestionId;
    /**
     * Null until setSuggestion runs; DetailAdapter shows no rows before then.
     */
    private Suggestion suggestion;
    /**
     * An owned list, refilled by setSuggestion and appended to by addNewComment.
     */
    private final List<Comment> comments = new ArrayList<>();
    private DetailAdapter adapter;

    public static Intent getIntent(Context context, String suggestionId) {
        Intent intent = new Intent(context, SuggestionDetailActivity.class);
        intent.putExtra(EXTRA_ID, suggestionId);
        return intent;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_suggestion_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        suggestionId = getIntent().getStringExtra(EXTRA_ID);
        adapter = new DetailAdapter();
        // Set before the load, so setSuggestion has an adapter to notify.
        lv_detail.setAdapter(adapter);
        mvpPresenter.init(this, dataLayer);
        mvpPresenter.getSuggestion(suggestionId);
    }

    @OnClick(R.id.img_send_comment)
    void onSendComment() {
        // The comment is sent trimmed: "  hi " goes out as "hi".
        mvpPresenter.addComment(suggestionId, et_content.getText().toString().trim());
    }

    @Override
    public void setSuggestion(Suggestion suggestion) {
        this.suggestion = suggestion;
        comments.clear();
        // A suggestion with null comments shows only its header.
        if (suggestion.comments != null) comments.addAll(suggestion.comments);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTransparentIndicator(boolean isShow) {
        pb_indicator_transparent.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addNewComment(Comment comment) {
        // Appended locally instead of reloading the suggestion.
        comments.add(comment);
        adapter.notifyDataSetChanged();
        et_content.setText("");
        ContextUtils.hideSoftKeyboard(et_content);
        // Scrolls to the last row: with three comments the count is 4, so row 3, the new comment,
        // is selected.
        lv_detail.setSelection(adapter.getCount() - 1);
    }

    @Override
    public void refresh() {
        // Reloads the whole suggestion, header and comments alike.
        mvpPresenter.getSuggestion(suggestionId);
    }

    /**
     * Row 0 is the suggestion itself (once loaded); the comments follow.
     */
    private class DetailAdapter extends BaseAdapter {

        /**
         * The row types that getViewTypeCount and getItemViewType report.
         */
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_COMMENT = 1;

        @Override
        public int getCount() {
            // Header plus comments: two comments give three rows, and there are no rows before the
            // suggestion has loaded.
            return suggestion == null ? 0 : comments.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Comments are shifted by one for the header, so row 1 is comments[0].
            return position == 0 ? suggestion : comments.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // With two types, ListView only hands getView a convertView of the same kind; the
            // header and comment layouts differ.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : TYPE_COMMENT;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (position == 0) {
                // Reusing convertView is fine here because its type matches this row. The content
                // goes through Html.fromHtml, so its HTML line breaks show as breaks.
                View view = convertView != null ? convertView
                        : inflater.inflate(R.layout.adapter_suggestion_detail_header, parent, false);
                ((TextView) view.findViewById(R.id.tv_title)).setText(suggestion.getTitle());
                ((TextView) view.findViewById(R.id.tv_username)).setText(StringUtils.replaceNull(suggestion.authorName));
                ((TextView) view.findViewById(R.id.tv_time)).setText(suggestion.getDate());
                ((TextView) view.findViewById(R.id.tv_content)).setText(Html.fromHtml(suggestion.getContent()));
                // Tags are joined with two spaces and each gets a # prefix: tags a and b give "#a
                // #b".
                StringBuilder tags = new StringBuilder();
                if (suggestion.tags != null) {
                    for (Tags tag : suggestion.tags) {
                        if (tags.length() > 0) tags.append("  ");
                        tags.append('#').append(tag.getName());
                    }
                }
                ((TextView) view.findViewById(R.id.tv_tags)).setText(tags.toString());
                ImageView cover = view.findViewById(R.id.img_cover);
                String url = suggestion.getImageUrl();
                // An empty URL hides the cover, and a reused header is shown again when the next
                // suggestion has one.
                cover.setVisibility(url.isEmpty() ? View.GONE : View.VISIBLE);
                if (!url.isEmpty()) dataLayer.getPicasso().load(url).into(cover);
                PicassoUtils.showAvatar(dataLayer.getPicasso(), view.findViewById(R.id.img_avatar),
                        Constants.getProfilePicture(suggestion.authorCode), R.drawable.ic_user);
                return view;
            }
            View view = convertView != null ? convertView
                    : inflater.inflate(R.layout.adapter_suggestion_comment, parent, false);
            // Uses the same one-row shift as getItem.
            Comment comment = comments.get(position - 1);
            ((TextView) view.findViewById(R.id.tv_username)).setText(StringUtils.replaceNull(comment.authorName));
            ((TextView) view.findViewById(R.id.tv_time)).setText(comment.getDate());
            ((TextView) view.findViewById(R.id.tv_content)).setText(comment.getText());
            PicassoUtils.showAvatar(dataLayer.getPicasso(), view.findViewById(R.id.img_avatar),
                    Constants.getProfilePicture(comment.authorCode), R.drawable.ic_user);
            return view;
        }
    }
}
