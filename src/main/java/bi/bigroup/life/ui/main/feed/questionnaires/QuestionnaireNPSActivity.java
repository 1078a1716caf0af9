/*
 * Runs a questionnaire as a series of pages, one page for each distinct question group.
 * handleIntent takes the questionnaire ID from a deep link or an extra and asks
 * QuestionnaireDetailPresenter for the details. The presenter then calls setQuestionnaire, which
 * fills the header, the image carousel and the first page. Next and Back rebuild the questions of
 * the group at index pages and append a new QuestionnaireNPSFragment; the fragment's static
 * checkAnswers and getData validate and supply each page's answers. After the last group, Next
 * sends all collected answers through setUserAnswers.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.app.Activity;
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

public class QuestionnaireNPSActivity extends BaseFragmentActivity implements QuestionnaireDetailView {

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
    @InjectPresenter
    QuestionnaireDetailPresenter mvpPresenter;
    /**
     * Set by handleIntent and passed to every page fragment and to setUserAnswers.
     */
    public String questionnaireId;
    /**
     * Comes from the CURRENT_NUMBER extra and is 0 when the extra is absent or the screen was
     * opened by a deep link. In update mode it is the submission number.
     */
    public int currentUserInterviewNumber;
    /**
     * Index of the group page being shown. onStepsClick raises it after each valid page and
     * onClickBack lowers it; once it reaches the group count, Next submits instead of paging.
     */
    public int pages = 0;
    private CommonDialog commonDialog;
    Context context;
    /**
     * Questions of the page being built; every navigation replaces this list before filling it
     * from one group.
     */
    List<Question> questions;

    /**
     * Answers gathered across pages. Before a page's data is added, removeAll takes out any equal
     * entries, so answering a page again replaces its entries instead of doubling them.
     */
    List<Question> answers;
    /**
     * Copy of all questions; each page that is shown removes its own questions from it.
     */
    List<Question> questionList;
    /**
     * Distinct group names in first-seen order; a name's index in this list is its page number.
     */
    List<String> questionsGroups;
    /**
     * Static, so each new instance reads the value from the latest getIntent call, not from the
     * intent itself. The same holds for answerNum.
     */
    static boolean isUpdate;
    private Questionnaire bindedObject;
    private ViewPagerImage adapter;
    /**
     * Passed to every fragment. Outside update mode, this value plus one is the submission number.
     * Only the four-argument getIntent writes it.
     */
    private static int answerNum;

    @BindString(R.string.finish)
    String labelFinish;

    @BindString(R.string.continue_label)
    String labelNext;

    /**
     * Gets one fragment for every page visit; Next and Back only ever append to it.
     */
    ViewPagerAdapter adapterView;

    /**
     * Puts only the ID extra, clears the static isUpdate and leaves answerNum as earlier calls set
     * it.
     */
    public static Intent getIntent(Context context, String id) {
        Intent intent = new Intent(context, QuestionnaireNPSActivity.class);
        intent.putExtra("android.support.customtabs.customaction.ID", id);
        isUpdate = false;
        return intent;
    }
    /**
     * Sets both statics, answerNum from number and isUpdate from isUpdated. It puts no
     * CURRENT_NUMBER extra, so the interview number reads as 0.
     */
    public static Intent getIntent(Context context, String id, boolean isUpdated, int number) {
        Intent intent = new Intent(context, QuestionnaireNPSActivity.class);
        intent.putExtra("android.support.customtabs.customaction.ID", id);
        answerNum = number;
        isUpdate = isUpdated;
        return intent;
    }
    /**
     * Puts interviewNumber as the CURRENT_NUMBER extra and sets isUpdate; answerNum keeps whatever
     * value earlier calls gave it.
     */
    public static Intent getIntent(Context context, String id, boolean isUpdated, int interviewNumber, int number) {
        Intent intent = new Intent(context, QuestionnaireNPSActivity.class);
        intent.putExtra("android.support.customtabs.customaction.ID", id);
        intent.putExtra("CURRENT_NUMBER", interviewNumber);
        isUpdate = isUpdated;
        return intent;
    }








    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_questionnaire_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        answers = new ArrayList<>();
        adapter = new ViewPagerImage(this, dataLayer.getPicasso());
        questionsGroups = new ArrayList<>();
        // Must come before handleIntent, which sends the detail request through the presenter.
        mvpPresenter.init(this, dataLayer);
        // Swiping is off, so pages change only through the buttons, and these validate answers
        // first.
        vp_questions.setPagingEnabled(false);
        vp_questions.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The last page shows the finish label, and Back is hidden on the first page.
                btn_next.setText(position == pages - 1 ? labelFinish : labelNext);
                btn_back.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Shown by showRequestSuccess; its finish callback closes this activity.
        commonDialog = new CommonDialog(this, dataLayer.getPicasso(), dataLayer.getPreferences());
        commonDialog.setCallback(new CommonDialog.CallbackQuestionnaireFinish() {
            @Override
            public void onFinish() {
                finish();
            }
        });
        handleIntent();
        // When the user picks an earlier answer set, restarts this screen in update mode with that
        // number as the interview number, then closes the current instance.
        QuestionnaireDetailActivity.showMyAnswers(this, number -> {
            startActivity(getIntent(this, questionnaireId, true, number, number));
            finish();
        }, ll_count, vp_questions, btn_back, btn_next);
    }

    /**
     * A hierarchical data URI takes precedence over extras. The ID is the text after the last
     * slash, so ".../questionnaires/42" gives "42", and interview number 0 is requested. Otherwise
     * the ID extra and CURRENT_NUMBER (default 0) are used.
     */
    private void handleIntent() {
        Uri data = getIntent().getData();
        if (data != null && data.isHierarchical()) {
            String uri = this.getIntent().getDataString();
            questionnaireId = uri.substring(uri.lastIndexOf('/') + 1);
            mvpPresenter.getQuestionnaireDetail(questionnaireId, 0);
        } else {
            Intent intent1 = getIntent();
            if (intent1 != null) {
                questionnaireId = intent1.getStringExtra("android.support.customtabs.customaction.ID");
                currentUserInterviewNumber = intent1.getIntExtra("CURRENT_NUMBER", 0);
                mvpPresenter.getQuestionnaireDetail(questionnaireId, currentUserInterviewNumber);

            }
        }
    }

    @Override
    public void setQuestionnaire(Questionnaire bindedObject) {
        // Receives the loaded questionnaire. The Next and Back handlers read bindedObject,
        // questionsGroups and adapterView, so they depend on this call having run first.
        this.bindedObject = bindedObject;
        questions = new ArrayList<>();
        questionList = new ArrayList<>();
        for (int i = 0; i < this.bindedObject.getQuestions().size(); i++) {
            questionList.add(this.bindedObject.getQuestions().get(i));
        }
        tv_title.setText(bindedObject.getTitle());
        // With the author visible, shows the name, the publish date and the avatar. Otherwise
        // hides the name, labels the publish date, and shows an end-date row only when endDate is
        // set.
        if (bindedObject.isAuthorVisible == true) {
            tv_username.setText(bindedObject.authorName);
            tv_time.setText(bindedObject.getDate(this));
            PicassoUtils.showAvatar(dataLayer.getPicasso(), img_avatar, Constants.getProfilePicture(bindedObject.getAuthorCode()), R.drawable.ic_user);
        } else {
            tv_username.setVisibility(View.GONE);
            tv_time.setText("Дата публикации : " + bindedObject.getDate(this));
            if (bindedObject.endDate != null) {
                tv_end_time.setText("Дата завершения : " + bindedObject.getEndDate(this));
                ll_end_date.setVisibility(View.VISIBLE);
            }

        }

        // The primary image URL always comes first. A secondary image is added only when
        // isStringOk accepts its URL.
        List<String> list = new ArrayList<>();
        list.add(bindedObject.getImageUrl());
        if (bindedObject.secondaryImages != null && bindedObject.secondaryImages.size() > 0) {
            for (int i = 0; i < bindedObject.secondaryImages.size(); i++) {
                String secondImage = bindedObject.secondaryImages.get(i).getImageUrl();
                if (StringUtils.isStringOk(secondImage)) {
                    list.add(secondImage);
                }
            }
        }
        adapter.addImages(list);
        Activity activity = this;
        // Tapping the image at some position opens the full-screen gallery on that same position
        // over the same list. The cast holds because list is an ArrayList.
        adapter.setCallback((position) -> {
            Intent intent = new Intent(activity, FullScreenImageGalleryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("KEY_IMAGES", (ArrayList<String>)list);
            bundle.putStringArrayList("KEY_IMAGES", (ArrayList<String>)list);
            bundle.putInt("KEY_POSITION", position);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        });
        vp_images.setAdapter(adapter);
        ci_images.setViewPager(vp_images);
        // Collects distinct group names in first-seen order, e.g. groups A, B, A, C give [A, B,
        // C]. Questions with no group are skipped.
        for (int i = 0; i < bindedObject.getQuestions().size(); i++) {
            if (questionsGroups.isEmpty()) {
                if (bindedObject.getQuestions().get(i).getGroup() != null) questionsGroups.add(bindedObject.getQuestions().get(i).getGroup().getName());

            } else {
                int item = 0;
                for (int j = 0; j <  questionsGroups.size(); j++) {
                    if (bindedObject.getQuestions().get(i).getGroup() != null && bindedObject.getQuestions().get(i).getGroup().getName().equals(questionsGroups.get(j))) {
                        item++;
                    }
                }
                if (item == 0 && bindedObject.getQuestions().get(i).getGroup() != null) {
                    questionsGroups.add(bindedObject.getQuestions().get(i).getGroup().getName());
                }

            }
        }
        // The first page takes questions whose group name equals the first group's name, as
        // Next and Back do. If there are no groups, every question goes on this
        // single page.
        for (int i = 0; i < questionList.size(); i++) {
            if (!questionsGroups.isEmpty()) {
                if (bindedObject.getQuestions().get(i).getGroup() != null) {
                    if (bindedObject.getQuestions().get(i).getGroup().getName().equals(questionsGroups.get(0))) {
                        questions.add(bindedObject.getQuestions().get(i));
                    }
                    // A first-group name containing uniqueGroup hides the group label; any other
                    // name is shown. The check repeats for each grouped question with the same
                    // result.
                    if (!questionsGroups.get(0).contains("uniqueGroup")) {
                        tv_group.setText(questionsGroups.get(0));
                    } else {
                        tv_group.setVisibility(View.GONE);
                    }
                }
            } else {
                questions.add(bindedObject.getQuestions().get(i));
            }

        }
         // The counter reads page 1 of N, where N is the group count; with three groups it shows 1
         // of 3.
         tv_out_of_questions.setText(getString(R.string.out_of_pages, String.valueOf("1"), String.valueOf(questionsGroups.size())));
        adapterView = new ViewPagerAdapter(getSupportFragmentManager());
        // The first page is the adapter's only fragment so far. Each fragment gets its own
        // question list, the static update flag and the answer number.
        adapterView.addFrag(
                QuestionnaireNPSFragment.newInstance(
                        questions, questionnaireId, isUpdate,currentUserInterviewNumber, answerNum)
                , "");
        vp_questions.setAdapter(adapterView);
    }


    @OnClick(R.id.btn_next)
    void onStepsClick(Button button) {
        questions = new ArrayList<>();
        // Valid answers move the current page's data into answers and advance pages. With three
        // groups: the first valid Next gives pages 1; the second gives pages 2 and the finish
        // label; the third gives pages 3, which equals the group count, so the answers are
        // submitted.
        boolean isAnswer = QuestionnaireNPSFragment.checkAnswers();
        if(isAnswer) {
            answers.removeAll(QuestionnaireNPSFragment.getData());
            for (int i = 0; i < QuestionnaireNPSFragment.getData().size(); i++) {
                answers.add(QuestionnaireNPSFragment.getData().get(i));
            }
            pages++;
        }
        // The label switches to finish once pages reaches the last group index, for example 2 of
        // groups 0 to 2.
        if(pages == questionsGroups.size() - 1){
            btn_next.setText(labelFinish);
        } else{
            btn_next.setText(labelNext);
        }
        // Still inside the groups, so this builds the page for the group at index pages.
        if (button.getId() == R.id.btn_next && questionsGroups.size() > pages) {
            scroll.scrollTo(0, 0);
            // Checks the same fragment again. On failure, a toast built from getError is shown and
            // no page is appended.
            if(QuestionnaireNPSFragment.checkAnswers()) {
                for (int i = 0; i < bindedObject.getQuestions().size(); i++) {
                    if (!questionsGroups.isEmpty()) {
                        if (bindedObject.getQuestions().get(i).getGroup() != null) {
                            if (bindedObject.getQuestions().get(i).getGroup().getName().equals(questionsGroups.get(pages))) {
                                questionList.remove(bindedObject.getQuestions().get(i));
                                questions.add(bindedObject.getQuestions().get(i));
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
                adapterView.addFrag(
                        QuestionnaireNPSFragment.newInstance(
                                questions, questionnaireId, isUpdate,currentUserInterviewNumber, answerNum)
                        , "");
                vp_questions.setAdapter(adapterView);
            } else{
                ToastUtils.showToast(this, "Проверьте ответ номер " +QuestionnaireNPSFragment.getError());
            }

        }
        // Submits once every group has been passed. Without groups, the first valid Next gives
        // pages 1, which is not above the group count of 0. Update mode reuses the interview
        // number; otherwise the number is answerNum + 1, so answerNum 2 gives 3.
        if (button.getId() == R.id.btn_next && questionsGroups.size() <= pages) {
            if(QuestionnaireNPSFragment.checkAnswers()) {
                int number;
                if(isUpdate) {
                    number = currentUserInterviewNumber;
                } else{
                    number = answerNum+1;
                }
                mvpPresenter.setUserAnswers(
                        questionnaireId, answers, number, null, null, bindedObject
                );
            }  else{
                // Reached with invalid answers only when pages is not below the group count, for
                // example when the questionnaire has no groups.
                ToastUtils.showToast(this, R.string.answer_error);
            }
        }
    }

    @OnClick(R.id.btn_back)
    void onClickBack(Button button) {
        questions = new ArrayList<>();
        // Steps back one group and appends its rebuilt page. The answers list is kept, and the
        // next valid Next replaces that page's stored entries. On the first page, or when there
        // are no groups, Back closes the activity.
        if (button.getId() == R.id.btn_back && pages > 0 && !questionsGroups.isEmpty()) {
            pages--;
            scroll.scrollTo(0, 0);
            for (int i = 0; i < bindedObject.getQuestions().size(); i++) {
                if (!questionsGroups.isEmpty()) {
                    if (bindedObject.getQuestions().get(i).getGroup() != null) {
                        if (bindedObject.getQuestions().get(i).getGroup().getName().equals(questionsGroups.get(pages))) {
                            questionList.remove(bindedObject.getQuestions().get(i));
                            questions.add(bindedObject.getQuestions().get(i));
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

            tv_out_of_questions.setText(getString(R.string.out_of_pages, String.valueOf(pages+1), String.valueOf(questionsGroups.size())));
            adapterView.addFrag(
                    QuestionnaireNPSFragment.newInstance(
                            questions, questionnaireId, isUpdate,currentUserInterviewNumber, answerNum)
                    , "");
            vp_questions.setAdapter(adapterView);
        } else {
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // Pops the platform fragment manager's back stack when it has entries; otherwise falls
        // back to the default back handling.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }

    }


    @Override
    public void showRequestSuccess(int from) {
        // Titles the completion dialog with the questionnaire, so setQuestionnaire must already
        // have set bindedObject.
        commonDialog.showQuestionnaireDone(bindedObject.getTitle());
    }


    @Override
    public void selectMultipleFiles() {

    }

    @Override
    public void showTransparentIndicator(boolean transparentIndicator) {

    }

    @Override
    public void showLoadingItemIndicator(boolean loadingItemIndicator) {

    }

    @Override
    public void showRequestPermissionDialog(boolean dialog) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replaces the content of the vp_questions container and records the transaction under the
        // fragment's class name, which is the name backToFragment pops to.
        transaction.replace(R.id.vp_questions, fragment);
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.commit();
    }

    public void backToFragment(Fragment fragment) {
        // Pops to the most recent back-stack entry named after the fragment's class; flag 0 keeps
        // that entry itself.
        getSupportFragmentManager().popBackStackImmediate(fragment.getClass().getName(), 0);
    }


}
