/*
 * Fills two LinearLayouts by hand from the presenter's lists, without an adapter. setTopQuestions
 * adds a row per question showing its author and like count. setTopVideoAnswers adds a row per
 * video answer listing the questions it answers and its date, with a click that plays the stream
 * in FullVideoActivity. Each setter clears its layout first, so a repeated call replaces the rows
 * instead of appending to them.
 */
package bi.bigroup.life.ui.main.biboard.top_questions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.biboard.top_questions.Question;
import bi.bigroup.life.data.models.biboard.top_questions.TopQuestions;
import bi.bigroup.life.data.models.biboard.top_questions.TopVideoAnswers;
import bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsPresenter;
import bi.bigroup.life.mvp.main.biboard.top_questions.TopQuestionsView;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.ui.main.feed.suggestions.FullVideoActivity;
import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.StringUtils;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

/**
 * The top questions of the BI board and the video answers to them; a tap on a video answer plays
 * it full-screen. The button at the bottom asks a new question.
 */
public class TopQuestionsActivity extends BaseActivity implements TopQuestionsView {

    @InjectPresenter
    TopQuestionsPresenter mvpPresenter;

    LinearLayout ll_questions;
    LinearLayout ll_video_answers;

    public static Intent getIntent(Context context) {
        return new Intent(context, TopQuestionsActivity.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_top_questions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ll_questions = findViewById(R.id.ll_questions);
        ll_video_answers = findViewById(R.id.ll_video_answers);
        findViewById(R.id.img_close).setOnClickListener(v -> finish());
        // The new question screen opens on top of this list.
        findViewById(R.id.btn_ask_question).setOnClickListener(v -> startActivity(AddQuestionActivity.getIntent(this)));
        mvpPresenter.init(this, dataLayer);
    }

    @Override
    public void setTopQuestions(List<TopQuestions> topQuestionsList) {
        ll_questions.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (TopQuestions question : topQuestionsList) {
            // Rows reuse the BI board item layout with its tv_title and tv_info views. Inflating
            // against the parent without attaching keeps the layout params, and addView attaches
            // the row afterwards.
            View row = inflater.inflate(R.layout.adapter_bi_board_item, ll_questions, false);
            ((TextView) row.findViewById(R.id.tv_title)).setText(StringUtils.replaceNull(question.text));
            // Anonymous questions show a fixed label instead of the author's name, even when a
            // name is present.
            String author = question.isAnonymous ? getString(R.string.top_questions_anonymous) : StringUtils.replaceNull(question.authorName);
            ((TextView) row.findViewById(R.id.tv_info)).setText(
                    getString(R.string.top_questions_info, author, question.likesQuantity));
            ll_questions.addView(row);
        }
    }

    @Override
    public void setTopVideoAnswers(List<TopVideoAnswers> topVideoAnswersList) {
        ll_video_answers.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (TopVideoAnswers answer : topVideoAnswersList) {
            View row = inflater.inflate(R.layout.adapter_bi_board_item, ll_video_answers, false);
            StringBuilder questions = new StringBuilder();
            // A null list of questions gives empty text rather than an error. Questions are joined
            // by newlines, so "A" and "B" become "A", a line break and then "B".
            if (answer.questions != null) {
                for (Question question : answer.questions) {
                    if (questions.length() > 0) questions.append('\n');
                    questions.append(StringUtils.replaceNull(question.text));
                }
            }
            ((TextView) row.findViewById(R.id.tv_title)).setText(getString(R.string.top_questions_video_answer,
                    StringUtils.replaceNull(answer.authorName), questions));
            ((TextView) row.findViewById(R.id.tv_info)).setText(StringUtils.isStringOk(answer.createDate)
                    ? BiDateUtils.getNewsDate(answer.createDate) : "");
            // Each listener captures its own answer, and Constants.buildStreamUrl turns its
            // videoStreamId into the URL passed to the full-screen player.
            row.setOnClickListener(v ->
                    startActivity(FullVideoActivity.getIntent(this, Constants.buildStreamUrl(answer.videoStreamId))));
            ll_video_answers.addView(row);
        }
    }
}
