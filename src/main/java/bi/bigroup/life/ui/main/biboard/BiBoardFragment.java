/*
 * Shows the BI board in a ListView through BiBoardAdapter. onViewCreated builds the adapter, wires
 * its clicks to the news detail, all-questions and ask-question screens, attaches it to the list
 * and only then initialises the presenter. The presenter's lists arrive through setPopularNews and
 * setTopQuestions, which hand them to the adapter.
 */
package bi.bigroup.life.ui.main.biboard;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.biboard.BiBoard;
import bi.bigroup.life.data.models.biboard.top_questions.TopQuestions;
import bi.bigroup.life.data.models.feed.news.News;
import bi.bigroup.life.mvp.main.biboard.BiBoardPresenter;
import bi.bigroup.life.mvp.main.biboard.BiBoardView;
import bi.bigroup.life.ui.base.BaseFragment;
import bi.bigroup.life.ui.main.biboard.top_questions.AddQuestionActivity;
import bi.bigroup.life.ui.main.biboard.top_questions.TopQuestionsActivity;
import bi.bigroup.life.ui.main.feed.news.NewsDetailActivity;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

/**
 * The BI board: the week's popular news and the top questions, with the ways to all questions and
 * their video answers, and to asking a question.
 */
public class BiBoardFragment extends BaseFragment implements BiBoardView {

    @InjectPresenter
    BiBoardPresenter mvpPresenter;

    @BindView(R.id.lv_board)
    ListView lv_board;

    BiBoardAdapter mAdapter;

    public static BiBoardFragment newInstance() {
        return new BiBoardFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_bi_board;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {
        super.onViewCreated(savedInstanceState, view);
        // The adapter must exist before init, because setPopularNews and setTopQuestions write
        // into it.
        mAdapter = new BiBoardAdapter(getContext());
        mAdapter.setCallback(new BiBoardAdapter.Callback() {
            @Override
            public void onNewsClick(News news) {
                // Only the news id is passed to the detail screen.
                startActivity(NewsDetailActivity.getIntent(getContext(), news.getId()));
            }

            @Override
            public void onAllQuestionsClick() {
                startActivity(TopQuestionsActivity.getIntent(getContext()));
            }

            @Override
            public void onAskQuestionClick() {
                startActivity(AddQuestionActivity.getIntent(getContext()));
            }
        });
        lv_board.setAdapter(mAdapter);
        mvpPresenter.init(getContext(), dataLayer);
    }

    @Override
    public void setBiBoardData(BiBoard boardData, int networkInfo) {
    }

    @Override
    public void setPopularNews(List<News> news) {
        mAdapter.setNews(news);
    }

    @Override
    public void setTopQuestions(List<TopQuestions> topQuestions) {
        mAdapter.setTopQuestions(topQuestions);
    }

    @Override
    public void successSent() {
    }
}
