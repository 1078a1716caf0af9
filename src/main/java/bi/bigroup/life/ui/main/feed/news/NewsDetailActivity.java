/*
 * Shows one news item fetched by id. onCreate reads the id, builds a ListView whose non-selectable
 * header holds the item's fields and whose rows are its comments, then asks NewsDetailPresenter
 * for the item. setNews fills the header and comments each time the item arrives, and only then
 * shows the edit button to users whose saved Auth has the PR role. RESULT_OK from the editor
 * reloads the item, while a sent comment is appended without a reload.
 */
package bi.bigroup.life.ui.main.feed.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.auth.Auth;
import bi.bigroup.life.data.models.employees.EmployeeRole;
import bi.bigroup.life.data.models.feed.news.Comment;
import bi.bigroup.life.data.models.feed.news.News;
import bi.bigroup.life.data.models.feed.news.Tags;
import bi.bigroup.life.mvp.main.feed.news.NewsDetailPresenter;
import bi.bigroup.life.mvp.main.feed.news.NewsDetailView;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.utils.ContextUtils;
import bi.bigroup.life.utils.StringUtils;

import com.arellomobile.mvp.presenter.InjectPresenter;

/**
 * One news item: its cover, title, text and tags, then its comments, and a field to comment on
 * it. The press service (PR role) can open the item for editing.
 */
public class NewsDetailActivity extends BaseActivity implements NewsDetailView {

    private static final String EXTRA_NEWS_ID = "NEWS_ID";
    /**
     * Request code for EditNewsActivity, checked in onActivityResult.
     */
    private static final int REQUEST_EDIT = 51;

    @InjectPresenter
    NewsDetailPresenter mvpPresenter;

    ListView lv_detail;
    EditText et_content;
    ViewGroup pb_indicator_transparent;
    private View iv_edit;
    private ImageView img_cover;
    private TextView tv_title;
    private TextView tv_date;
    private TextView tv_author;
    private TextView tv_text;
    private TextView tv_tags;
    private TextView tv_views;
    private NewsCommentsAdapter commentsAdapter;

    private String newsId;
    /**
     * Last loaded item; null until setNews, so a tap on edit before then does nothing.
     */
    private News news;
    /**
     * Read once in onCreate from the saved login and applied each time setNews runs.
     */
    private boolean isRolePR;

    public static Intent getIntent(Context context, String newsId) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra(EXTRA_NEWS_ID, newsId);
        return intent;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newsId = getIntent().getStringExtra(EXTRA_NEWS_ID);
        lv_detail = findViewById(R.id.lv_detail);
        et_content = findViewById(R.id.et_content);
        pb_indicator_transparent = findViewById(R.id.pb_indicator_transparent);
        iv_edit = findViewById(R.id.iv_edit);
        View header = LayoutInflater.from(this).inflate(R.layout.header_news_detail, lv_detail, false);
        img_cover = header.findViewById(R.id.img_cover);
        tv_title = header.findViewById(R.id.tv_title);
        tv_date = header.findViewById(R.id.tv_date);
        tv_author = header.findViewById(R.id.tv_author);
        tv_text = header.findViewById(R.id.tv_text);
        tv_tags = header.findViewById(R.id.tv_tags);
        tv_views = header.findViewById(R.id.tv_views);
        // The false flag makes the header unselectable, and it sits above the comment rows.
        lv_detail.addHeaderView(header, null, false);
        commentsAdapter = new NewsCommentsAdapter(this);
        lv_detail.setAdapter(commentsAdapter);

        findViewById(R.id.img_close).setOnClickListener(v -> finish());
        findViewById(R.id.img_send_comment).setOnClickListener(v -> onSendComment());
        Auth auth = dataLayer.getPreferences().getAuth();
        // Each step is null-checked, so a missing login or role list counts as not PR.
        isRolePR = auth != null && auth.getRoles() != null && auth.getRoles().contains(EmployeeRole.PR);
        // Hidden until setNews, so the button cannot appear before there is an item to pass to the
        // editor.
        iv_edit.setVisibility(View.GONE);
        iv_edit.setOnClickListener(v -> {
            if (news != null) startActivityForResult(EditNewsActivity.getIntent(this, news), REQUEST_EDIT);
        });

        mvpPresenter.init(this, dataLayer);
        // getNews follows init, so the presenter already has its view and dataLayer when the load
        // starts.
        mvpPresenter.getNews(newsId);
    }

    void onSendComment() {
        // Sends the field text as typed, with the id from the intent.
        mvpPresenter.sendComment(newsId, et_content.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            refresh();
        }
    }

    @Override
    public void setNews(News news) {
        this.news = news;
        tv_title.setText(StringUtils.replaceNull(news.title));
        tv_date.setText(news.getDate());
        tv_author.setText(StringUtils.replaceNull(news.authorName));
        // The text carries HTML line breaks (EditNewsActivity saves newlines as <br>), so it is
        // rendered through Html.fromHtml.
        tv_text.setText(Html.fromHtml(StringUtils.replaceNull(news.text)));
        StringBuilder tags = new StringBuilder();
        if (news.tags != null) {
            for (Tags tag : news.tags) {
                // Tags joined with two spaces between them, e.g. tags "a" and "b" give "#a  #b";
                // no tags gives an empty line.
                if (tags.length() > 0) tags.append("  ");
                tags.append('#').append(tag.getName());
            }
        }
        tv_tags.setText(tags);
        tv_views.setText(getString(R.string.feed_views_quantity, news.viewsQuantity));
        String imageUrl = news.getImageUrl();
        // Without an image URL the cover is hidden, so the header leaves no empty space.
        if (StringUtils.isStringOk(imageUrl)) {
            img_cover.setVisibility(View.VISIBLE);
            dataLayer.getPicasso().load(imageUrl).into(img_cover);
        } else {
            img_cover.setVisibility(View.GONE);
        }
        // Replaced on every load, so after a refresh the comment list is exactly the loaded one.
        commentsAdapter.setComments(news.comments);
        iv_edit.setVisibility(isRolePR ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTransparentIndicator(boolean show) {
        pb_indicator_transparent.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The sent comment joins the list and the field is emptied.
     */
    @Override
    public void addNewComment(Comment comment) {
        commentsAdapter.addComment(comment);
        et_content.setText("");
        ContextUtils.hideSoftKeyboard(et_content);
    }

    @Override
    public void refresh() {
        // Reloads by the id from the intent, not by news.id.
        mvpPresenter.getNews(newsId);
    }
}
