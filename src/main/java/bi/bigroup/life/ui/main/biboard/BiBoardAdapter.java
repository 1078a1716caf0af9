/*
 * Lays out the BI board as one flat ListView. getItemViewType maps each position to a header, a
 * news row, a question row or the closing ask row, and getItem turns that position into an index
 * into the matching list. setNews and setTopQuestions replace their list and notify the view.
 * getView builds or reuses a row, binds its text and sets a click listener that reports to the
 * Callback set by the host.
 */
package bi.bigroup.life.ui.main.biboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.biboard.top_questions.TopQuestions;
import bi.bigroup.life.data.models.feed.news.News;
import bi.bigroup.life.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the BI board: a "popular news" header and the news, then a "top questions" header (a
 * tap opens all questions), the questions and an "ask a question" row.
 */
public class BiBoardAdapter extends BaseAdapter {

    /**
     * These are the four row types. getViewTypeCount returns their count, so ListView only hands
     * back a convertView of the same type.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NEWS = 1;
    private static final int TYPE_QUESTION = 2;
    private static final int TYPE_ASK = 3;

    private final Context context;
    private final List<News> news = new ArrayList<>();
    private final List<TopQuestions> questions = new ArrayList<>();
    /**
     * May be null; every click checks it before calling.
     */
    private Callback callback;

    public BiBoardAdapter(Context context) {
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setNews(List<News> list) {
        news.clear();
        news.addAll(list);
        notifyDataSetChanged();
    }

    public void setTopQuestions(List<TopQuestions> list) {
        questions.clear();
        questions.addAll(list);
        notifyDataSetChanged();
    }

    /** Header of news, the news, header of questions, the questions, the ask row. */
    @Override
    public int getCount() {
        // With 3 news and 2 questions this gives 8 rows. With both lists empty it still gives 3:
        // two headers and the ask row.
        return 1 + news.size() + 1 + questions.size() + 1;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 news and 2 questions, positions 0 and 4 are headers, 1 to 3 are news, 7 is the
        // ask row and 5 and 6 are questions. Position 0 must be tested first because it also
        // satisfies position <= news.size().
        if (position == 0 || position == news.size() + 1) return TYPE_HEADER;
        if (position <= news.size()) return TYPE_NEWS;
        if (position == getCount() - 1) return TYPE_ASK;
        return TYPE_QUESTION;
    }

    @Override
    public Object getItem(int position) {
        switch (getItemViewType(position)) {
            case TYPE_NEWS:
                return news.get(position - 1);
            case TYPE_QUESTION:
                // Questions start two rows after the last news item: with 3 news, position 5 maps
                // to index 0.
                return questions.get(position - news.size() - 2);
            default:
                // Headers and the ask row carry no item.
                return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever either list changes size.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        if (type == TYPE_HEADER || type == TYPE_ASK) {
            // Headers and the ask row share the header layout, and a recycled view only comes from
            // the same type, so it already has this layout.
            view = convertView != null ? convertView : inflater.inflate(R.layout.adapter_bi_board_header, parent, false);
            TextView tv_title = view.findViewById(R.id.tv_title);
            if (type == TYPE_ASK) {
                tv_title.setText(R.string.bi_board_ask_question);
                view.setOnClickListener(v -> {
                    if (callback != null) callback.onAskQuestionClick();
                });
            } else if (position == 0) {
                tv_title.setText(R.string.bi_board_popular_news);
                // A recycled header keeps the listener of the row it showed before, so the news
                // header must clear it on every bind.
                view.setOnClickListener(null);
            } else {
                tv_title.setText(R.string.bi_board_top_questions);
                view.setOnClickListener(v -> {
                    if (callback != null) callback.onAllQuestionsClick();
                });
            }
            return view;
        }
        view = convertView != null ? convertView : inflater.inflate(R.layout.adapter_bi_board_item, parent, false);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_info = view.findViewById(R.id.tv_info);
        if (type == TYPE_NEWS) {
            // Each row's listener captures its own item.
            News item = (News) getItem(position);
            tv_title.setText(StringUtils.replaceNull(item.title));
            tv_info.setText(context.getString(R.string.feed_views_quantity, item.viewsQuantity));
            view.setOnClickListener(v -> {
                if (callback != null) callback.onNewsClick(item);
            });
        } else {
            TopQuestions item = (TopQuestions) getItem(position);
            tv_title.setText(StringUtils.replaceNull(item.text));
            tv_info.setText(context.getString(R.string.bi_board_likes_quantity, item.likesQuantity));
            view.setOnClickListener(v -> {
                // A question row opens the full list of questions, just as its header does; no
                // single question is passed on.
                if (callback != null) callback.onAllQuestionsClick();
            });
        }
        return view;
    }

    public interface Callback {
        void onNewsClick(News news);

        void onAllQuestionsClick();

        void onAskQuestionClick();
    }
}
