/*
 * Shows one questionnaire and walks the user through its questions one group per page, then sends
 * the collected answers. The launch intent carries the questionnaire id, either as an extra or as
 * the last path segment of a data URI; handleIntent passes it to the presenter, which calls back
 * setQuestionnaire. That callback fills the header and the image gallery, collects the distinct
 * group names and builds the first page. The Next and Back buttons share the pages counter, the
 * group list and the answers list to rebuild pages and finally submit. Two statics, answerNum and
 * isUpdate, are set by the intent factories and read when pages are built.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.feed.questionnaire.Question;
import bi.bigroup.life.data.models.feed.questionnaire.Questionnaire;
import bi.bigroup.life.mvp.main.feed.questionnaires.QuestionnaireDetailPresenter;
import bi.bigroup.life.mvp.main.feed.questionnaires.QuestionnaireDetailView;
import bi.bigroup.life.ui.base.BaseFragmentActivity;
import bi.bigroup.life.ui.base.view_pager.ViewPagerAdapter;
import bi.bigroup.life.ui.main.feed.ViewPagerImage;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.StringUtils;
import bi.bigroup.life.utils.ToastUtils;
import bi.bigroup.life.utils.picasso.PicassoUtils;
import bi.bigroup.life.views.RoundedImageView;
import bi.bigroup.life.views.circle_page_indicator.CirclePageIndicator;
import bi.bigroup.life.views.dialogs.CommonDialog;
import bi.bigroup.life.views.fonts.TextViewRobotoRegular;
import bi.bigroup.life.views.viewpager.ViewPagerDisabled;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.etiennelawlor.imagegallery.library.activities.FullScreenImageGalleryActivity;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireDetailsActivity extends BaseFragmentActivity implements QuestionnaireDetailView {

    /**
     * Static, so the value persists across instances and launches. Only the two longer getIntent
     * overloads write it; the short overload leaves whatever an earlier call stored.
     */
    private static int answerNum;
    static boolean isUpdate;
    @InjectPresenter
    QuestionnaireDetailPresenter mvpPresenter;

    @BindView(R.id.vp_questions)
    ViewPagerDisabled vp_questions;
    @BindView(R.id.vp_images)
    ViewPager vp_images;
    @BindView(R.id.ci_images)
    CirclePageIndicator ci_images;
    @BindView(R.id.img_avatar)
    RoundedImageView img_avatar;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_group)
    TextViewRobotoRegular tv_group;
    @BindView(R.id.btn_back)
    Button btn_back;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.ll_count)
    LinearLayout ll_count;
    @BindView(R.id.tv_out_of_questions)
    TextViewRobotoRegular tv_out_of_questions;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.ll_end_date)
    LinearLayout ll_end_date;
    @BindView(R.id.tv_end_time)
    TextViewRobotoRegular tv_end_time;

    @BindString(R.string.finish)
    String labelFinish;
    @BindString(R.string.continue_label)
    String labelNext;

    private ViewPagerImage adapter;
    /**
     * Holds the questions of the page being shown. It is rebuilt on each Next or Back click.
     */
    List<Question> questions;
    /**
     * Starts as a copy of every question. Questions are removed from it as their group's page is
     * built.
     */
    List<Question> questionList;
    ViewPagerAdapter adapterView;
    /**
     * Holds the distinct group names in first-seen order. Its size is the page count used by Next,
     * Back and the "x of y" counter.
     */
    List<String> questionsGroups;
    Context context;
    /**
     * Holds the answers gathered from every accepted page. It is sent to the presenter on the
     * final Next.
     */
    List<Question> answers;
    /**
     * Counts the pages accepted so far. It is also used as the index into questionsGroups for the
     * page being shown.
     */
    public int pages = 0;
    public int currentUserInterviewNumber;
    public String questionnaireId;
    private CommonDialog commonDialog;
    private Questionnaire bindedObject;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_questionnaire_details;
    }

    public static Intent getIntent(Context context, String questionnaireId) {
        Intent intent = new Intent(context, QuestionnaireDetailsActivity.class);
        intent.putExtra("android.support.customtabs.customaction.ID", questionnaireId);
        return intent;
    }

    /**
     * Sets the static isUpdate and answerNum as a side effect. The values are read later by every
     * page fragment and by the submit number.
     */
    public static Intent getIntent(Context context, String questionnaireId, boolean update, int number) {
        Intent intent = new Intent(context, QuestionnaireDetailsActivity.class);
        intent.putExtra("android.support.customtabs.customaction.ID", questionnaireId);
        answerNum = number;
        isUpdate = update;
        return intent;
    }

    /**
     * The interview number travels as the "CURRENT_NUMBER" extra, which handleIntent reads back.
     * This overload also stores number in the static answerNum.
     */
    public static Intent getIntent(Context context, String questionnaireId, boolean update, int number, int currentUserInterviewNumber) {
        Intent intent = new Intent(context, QuestionnaireDetailsActivity.class);
        intent.putExtra("android.support.customtabs.customaction.ID", questionnaireId);
        intent.putExtra("CURRENT_NUMBER", currentUserInterviewNumber);
        answerNum = number;
        isUpdate = update;
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;

        answers = new ArrayList<>();
        // Created before handleIntent so that setQuestionnaire finds an adapter to fill.
        adapter = new ViewPagerImage(this, dataLayer.getPicasso());

        questionsGroups = new ArrayList<>();
        // Must run before handleIntent, which asks the presenter to load the questionnaire.
        mvpPresenter.init(this, dataLayer);

        // Swiping is turned off, so pages change only through the Next and Back handlers.
        vp_questions.setPagingEnabled(false);
        vp_questions.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Switches the label to Finish when the last accepted-page index is selected. For
                // example, with pages = 2, selecting page 1 shows Finish.
                btn_next.setText(i == pages - 1 ? labelFinish : labelNext);

                btn_back.setVisibility(View.GONE);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        commonDialog = new CommonDialog(this, dataLayer.getPicasso(), dataLayer.getPreferences());
        // When the dialog shown after a successful submit is dismissed through its finish
        // callback, the activity closes.
        commonDialog.setCallback(new CommonDialog.CallbackQuestionnaireFinish() {
            @Override
            public void onFinish() {

                finish();
            }
        });

        // Runs last, so the presenter, the image adapter and the dialog already exist before any
        // result arrives.
        handleIntent();

    }

    private void handleIntent() {

        Uri uri = getIntent().getData();

        // With a hierarchical data URI, the id is the text after the last '/'. For example,
        // "a/b/42" gives "42". The interview number is then 0.
        if (uri != null && uri.isHierarchical()) {
            questionnaireId = getIntent().getDataString();
            questionnaireId = questionnaireId.substring(questionnaireId.lastIndexOf('/') + 1);
            mvpPresenter.getQuestionnaireDetail(questionnaireId, 0);

        } else {

            Intent intent = getIntent();
            if (intent != null) {
                questionnaireId = intent.getStringExtra("android.support.customtabs.customaction.ID");
                // Defaults to 0 when the "CURRENT_NUMBER" extra is absent, which is the case for
                // the two shorter overloads.
                currentUserInterviewNumber = intent.getIntExtra("CURRENT_NUMBER", 0);
                mvpPresenter.getQuestionnaireDetail(questionnaireId, currentUserInterviewNumber);
            }

        }

    }

    @Override
    public void setQuestionnaire(final Questionnaire details) {

        this.bindedObject = details;

        questions = new ArrayList<>();
        questionList = new ArrayList<>();

        for (int i = 0; i < bindedObject.getQuestions().size(); i++) {
            questionList.add(bindedObject.getQuestions().get(i));
        }

        tv_title.setText(details.getTitle());

        // When the author is visible, the name, date and avatar are shown. Otherwise the name is
        // hidden, the date gets a label prefix, and the end date row appears only if an end date
        // exists.
        if (details.isAuthorVisible) {

            tv_username.setText(details.authorName);
            tv_time.setText(details.getDate(this));

            PicassoUtils.showAvatar(dataLayer.getPicasso(), img_avatar, Constants.getProfilePicture(details.getAuthorCode()), R.drawable.ic_user);

        } else {

            tv_username.setVisibility(View.GONE);

            tv_time.setText("Дата публикации : " + details.getDate(this));

            if (details.endDate != null) {
                tv_end_time.setText("Дата завершения : " + details.getEndDate(this));
                ll_end_date.setVisibility(View.VISIBLE);
            }

        }


        final List<String> images = new ArrayList<>();

        // The primary image always comes first. Secondary images follow in order, and only those
        // whose URL passes StringUtils.isStringOk are added.
        images.add(details.getImageUrl());

        if (details.secondaryImages != null && details.secondaryImages.size() > 0) {

            for (int i = 0; i < details.secondaryImages.size(); i++) {
                String url = details.secondaryImages.get(i).getImageUrl();
                if (StringUtils.isStringOk(url)) {
                    images.add(url);
                }
            }

        }

        adapter.addImages(images);

        final QuestionnaireDetailsActivity self = this;

        // Tapping a gallery image opens the full-screen gallery with the whole image list,
        // starting at the tapped position.
        adapter.setCallback(pos -> {

            Intent intent = new Intent(self, FullScreenImageGalleryActivity.class);

            Bundle b = new Bundle();
            b.putStringArrayList("KEY_IMAGES", (ArrayList<String>) images);
            b.putStringArrayList("KEY_IMAGES", (ArrayList<String>) images);
            b.putInt("KEY_POSITION", pos);

            intent.putExtras(b);
            self.startActivity(intent);
        });

        vp_images.setAdapter(adapter);
        ci_images.setViewPager(vp_images);


        // Collect the distinct group names in question order
        for (int i = 0; i < bindedObject.getQuestions().size(); i++) {

            // Questions without a group are skipped, so they never add a page. For example, groups
            // A, B, A and null give ["A", "B"].
            if (questionsGroups.isEmpty()) {
                if (bindedObject.getQuestions().get(i).getGroup() != null) {
                    questionsGroups.add(bindedObject.getQuestions().get(i).getGroup().getName());
                }
            } else {


                int matches = 0;
                for (int u = 0; u < questionsGroups.size(); u++) {

                    if (bindedObject.getQuestions().get(i).getGroup() != null && bindedObject.getQuestions().get(i).getGroup().getName().equals(questionsGroups.get(u))) {

                        matches++;

                    }

                }

                if (matches == 0) {
                    if (bindedObject.getQuestions().get(i).getGroup() != null) {
                        questionsGroups.add(bindedObject.getQuestions().get(i).getGroup().getName());
                    }
                }

            }
        }

        // With groups present, the first page takes only questions whose group name equals the
        // first group name, and ungrouped questions are left out. With no groups at all, every
        // question goes on one page.
        for (int p = 0; p < questionList.size(); p++) {


            // The group label is set once for each grouped question. A first group name containing
            // "uniqueGroup" hides the label instead of showing it.
            if (!questionsGroups.isEmpty()) {

                if (bindedObject.getQuestions().get(p).getGroup() != null) {

                    if (bindedObject.getQuestions().get(p).getGroup().getName().equals(questionsGroups.get(0))) {

                        questions.add(bindedObject.getQuestions().get(p));
                    }


                    if (!questionsGroups.get(0).contains("uniqueGroup")) {
                        tv_group.setText(questionsGroups.get(0));
                    } else {
                        tv_group.setVisibility(View.GONE);
                    }

                }


            } else {

                questions.add(bindedObject.getQuestions().get(p));

            }


        }

        // The total shown is the number of distinct group names, and the current page starts at 1.
        tv_out_of_questions.setText(getString(R.string.out_of_pages, String.valueOf("1"), String.valueOf(questionsGroups.size())));

        // Setting Adapter
        adapterView = new ViewPagerAdapter(getSupportFragmentManager());
        // The fragment receives this page's questions along with the update flag and both numbers,
        // which it uses for its own answer handling.
        adapterView.addFrag(QuestionnaireDetailsFragment.newInstance(questions, questionnaireId, isUpdate, currentUserInterviewNumber, answerNum), "");
        vp_questions.setAdapter(adapterView);
    }

    @OnClick(R.id.btn_next)
    void onStepsClick(Button btn) {


        questions = new ArrayList<>();

        if (QuestionnaireDetailsFragment.checkAnswers()) {

            // Removes earlier copies of this page's answers, matched by Question equality, before
            // adding the current ones.
            answers.removeAll(QuestionnaireDetailsFragment.getData());
            for (int i = 0; i < QuestionnaireDetailsFragment.getData().size(); i++) {
                answers.add(QuestionnaireDetailsFragment.getData().get(i));
            }


            pages++;
        }


        // The label looks one step ahead: Finish shows once pages points at the last group index.
        if (pages == questionsGroups.size() - 1) {
            btn_next.setText(labelFinish);
        } else btn_next.setText(labelNext);


        // A group is still left to show. If the answers failed the check, pages did not move, and
        // a toast names the failing answer number from the fragment.
        if (btn.getId() == R.id.btn_next && questionsGroups.size() > pages) {

            scroll.scrollTo(0, 0);

            if (QuestionnaireDetailsFragment.checkAnswers()) {

                for (int u = 0; u < bindedObject.getQuestions().size(); u++) {

                    if (!questionsGroups.isEmpty()) {

                        if (bindedObject.getQuestions().get(u).getGroup() != null) {
                            // Collects the questions of the group at index pages, in their
                            // original order.
                            if (bindedObject.getQuestions().get(u).getGroup().getName().equals(questionsGroups.get(pages))) {
                                questionList.remove(bindedObject.getQuestions().get(u));
                                questions.add(bindedObject.getQuestions().get(u));
                            }

                        }

                    }

                }

                if (!questionsGroups.get(pages).contains("uniqueGroup")) {
                    tv_group.setVisibility(View.VISIBLE);
                    tv_group.setText(questionsGroups.get(pages));
                } else {
                    tv_group.setVisibility(View.GONE);
                }

                tv_out_of_questions.setText(getString(R.string.out_of_pages, String.valueOf(pages + 1), String.valueOf(questionsGroups.size())));

                // Each step appends a new fragment to the same adapter and then reassigns the
                // adapter to the pager.
                adapterView.addFrag(QuestionnaireDetailsFragment.newInstance(questions, questionnaireId, isUpdate, currentUserInterviewNumber, answerNum), "");
                vp_questions.setAdapter(adapterView);

            } else {
                ToastUtils.showToast(this, "Проверьте ответ номер " + QuestionnaireDetailsFragment.getError());
            }

        }


        // All groups are done, or there are none. With no groups, the first valid click moves
        // pages from 0 to 1 and submits at once.
        if (btn.getId() == R.id.btn_next && questionsGroups.size() <= pages) {

            if (QuestionnaireDetailsFragment.checkAnswers()) {

                for (int i = 0; i < QuestionnaireDetailsFragment.getData().size(); i++) {

                }

                // In update mode the current interview number is reused; otherwise answerNum plus
                // one is used. For example, answerNum = 2 gives 3.
                final int currentNumber = isUpdate ? currentUserInterviewNumber : answerNum + 1;

                // answers holds every page accepted since onCreate, each once: a page accepted
                // again replaces its earlier entries.
                mvpPresenter.setUserAnswers(questionnaireId, answers, currentNumber, null, null, bindedObject);

            } else {

                ToastUtils.showToast(this, R.string.answer_error);

            }

        }

    }

    @OnClick(R.id.btn_back)
    void onClickBack(Button btnBack) {


        questions = new ArrayList<>();

        if (btnBack.getId() == R.id.btn_back && pages > 0 && !questionsGroups.isEmpty()) {
            pages--;

            scroll.scrollTo(0, 0);


            for (int u = 0; u < bindedObject.getQuestions().size(); u++) {


                if (!questionsGroups.isEmpty()) {

                    if (bindedObject.getQuestions().get(u).getGroup() != null) {
                        if (bindedObject.getQuestions().get(u).getGroup().getName().equals(questionsGroups.get(pages))) {
                            questionList.remove(bindedObject.getQuestions().get(u));
                            questions.add(bindedObject.getQuestions().get(u));
                        }

                    }

                }


            }

            if (!questionsGroups.get(pages).contains("uniqueGroup")) {
                tv_group.setVisibility(View.VISIBLE);
                tv_group.setText(questionsGroups.get(pages));
            } else tv_group.setVisibility(View.GONE);

            tv_out_of_questions.setText(getString(R.string.out_of_pages, String.valueOf(pages + 1), String.valueOf(questionsGroups.size())));

            adapterView.addFrag(QuestionnaireDetailsFragment.newInstance(questions, questionnaireId, isUpdate, currentUserInterviewNumber, answerNum), "");
            vp_questions.setAdapter(adapterView);


        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        // Checks the back stack of the framework fragment manager, not the support manager that
        // loadFragment uses, before falling back to the default behaviour.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();

        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void showRequestSuccess(int code) {

        commonDialog.showQuestionnaireDone(bindedObject.getTitle());
    }

    @Override
    public void selectMultipleFiles() {

    }

    @Override
    public void showLoadingItemIndicator(boolean loading) {

    }

    @Override
    public void showRequestPermissionDialog(boolean show) {

    }

    @Override
    public void showTransparentIndicator(boolean show) {

    }

    /**
     * Replaces the content of the vp_questions container and records the transaction on the back
     * stack under the fragment's class name.
     */
    public void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.vp_questions, fragment);
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.commit();
    }

    public void backToFragment(Fragment fragment) {
        // Flag 0 pops every entry above the one named after this fragment's class and keeps that
        // entry itself.
        getSupportFragmentManager().popBackStackImmediate(fragment.getClass().getName(), 0);
    }


}
