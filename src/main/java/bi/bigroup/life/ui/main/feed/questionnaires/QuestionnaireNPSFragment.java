/*
 * Shows a questionnaire's questions in a list and checks the answers given to them. A newInstance
 * overload puts the questionnaire id, and in one case an interview number, into the arguments, and
 * writes the questions, an answer number and an update flag to static fields. onViewCreated then
 * stores a new adapter in the static questAdapter, reads the arguments and feeds it the static
 * question list. The static checkAnswers, getError and getData work on that shared adapter, so
 * callers can validate and collect answers without holding an instance. The fragment also sets up
 * a multi-file picker, a storage permission dialog and the Picasso image loaders used by the image
 * gallery.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.feed.questionnaire.Question;
import bi.bigroup.life.data.models.feed.questionnaire.Questionnaire;
import bi.bigroup.life.mvp.main.feed.questionnaires.QuestionnaireDetailsPresenter;
import bi.bigroup.life.mvp.main.feed.questionnaires.QuestionnaireDetailsView;
import bi.bigroup.life.ui.base.BaseFragment;
import bi.bigroup.life.ui.main.feed.ViewPagerImage;
import bi.bigroup.life.utils.permission.PermissionRequestCodes;
import bi.bigroup.life.utils.permission.PermissionUtils;
import bi.bigroup.life.views.dialogs.CommonDialog;
import bi.bigroup.life.views.fonts.TextViewRobotoMedium;
import bi.bigroup.life.views.fonts.TextViewRobotoRegular;

import butterknife.BindString;
import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.etiennelawlor.imagegallery.library.activities.FullScreenImageGalleryActivity;
import com.etiennelawlor.imagegallery.library.adapters.FullScreenImageGalleryAdapter;
import com.etiennelawlor.imagegallery.library.adapters.ImageGalleryAdapter;
import com.github.angads25.filepicker.model.DialogConfigs;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QuestionnaireNPSFragment extends BaseFragment implements QuestionnaireDetailsView,
        FullScreenImageGalleryAdapter.FullScreenImageLoader, ImageGalleryAdapter.ImageThumbnailLoader {

    /**
     * Shared by all instances and read in onViewCreated, so a fragment shows whatever list the
     * latest newInstance call stored.
     */
    static List<Question> dataQuestionnaire;
    @BindView(R.id.ll_count)
    LinearLayout ll_count;
    @BindView(R.id.tv_variant_title)
    TextViewRobotoRegular tv_variant_title;
    @InjectPresenter
    QuestionnaireDetailsPresenter mvpPresenter;
    @BindView(R.id.hscrollViewMain)
    ScrollView hscrollViewMain;
    Context context;
    @BindString(R.string.continue_label)
    String labelNext;
    @BindString(R.string.finish)
    String labelFinish;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.pb_indicator_transparent)
    ViewGroup pb_indicator_transparent;
    @BindView(R.id.tv_title_quest)
    TextViewRobotoMedium tv_title_quest;
    private String questionnaireId;
    private int currentUserInterviewNumber;
    /**
     * Takes currentNumberUser in the first overload and questCount in the list overload.
     */
    private static int answerNum;
    private List<Question> bindedObject;
    private ViewPagerImage adapter;
    /**
     * Replaced on every onViewCreated, so the static helpers and showLoadingItemIndicator act on
     * the adapter of the view created last. It is null until a view has been created.
     */
    private static QuestionsNPSAdapter questAdapter;
    private static boolean isUpdate;
    private CommonDialog commonDialog;
    private FilePickerDialog filePickerDialog;
    private String[] files;
    private List<String> fileList = new ArrayList<>();
    private List<Integer> fileVariants;
    /**
     * Set by checkAnswers to a 1-based question number kept as a string, and reset to "0" at the
     * start of each check; getError returns it.
     */
    static String questionNumberError = String.valueOf(0);
    static int count = 0;

    /**
     * Only the id goes into the arguments. currentNumberUser, isUpdate and the questionnaire's
     * questions are written to static fields, so the latest call overrides them for all instances.
     */
    public static Fragment newInstance(Questionnaire data, String questionnaireId, boolean isUpdate, int currentNumberUser) {
        QuestionnaireNPSFragment fragment = new QuestionnaireNPSFragment();
        Bundle args = new Bundle();
        // handleIntent reads this same key, and reads nothing if it is absent.
        args.putString("android.support.customtabs.customaction.ID", questionnaireId);
        fragment.setArguments(args);

        answerNum = currentNumberUser;
        QuestionnaireNPSFragment.isUpdate = isUpdate;
        // data must be non-null; the list returned by getQuestions is kept as it is.
        dataQuestionnaire = data.getQuestions();
        return fragment;
    }

    /**
     * No arguments are set, so handleIntent returns early, questionnaireId stays null and the
     * questions come from the static list as it last stood.
     */
    public static Fragment newInstance() {
        return new QuestionnaireNPSFragment();
    }

    /**
     * Unlike the first overload, this one also stores currentNumberUser in the arguments, while
     * answerNum takes questCount.
     */
    public static Fragment newInstance(List<Question> data, String questionnaireId,
                                       boolean isUpdate, int currentNumberUser, int questCount) {
        QuestionnaireNPSFragment fragment = new QuestionnaireNPSFragment();
        Bundle args = new Bundle();
        args.putString("android.support.customtabs.customaction.ID", questionnaireId);
        args.putInt("CURRENT_NUMBER", currentNumberUser);
        fragment.setArguments(args);
        dataQuestionnaire = new ArrayList<>();
        answerNum = questCount;
        QuestionnaireNPSFragment.isUpdate = isUpdate;
        // The caller's list itself is kept, not a copy.
        dataQuestionnaire = data;
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_questionnaire_details;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {

        // From here on the static helpers see this view's adapter; it has to exist before
        // setQuestionnaire runs below.
        questAdapter = new QuestionsNPSAdapter(getContext());

        adapter = new ViewPagerImage(getContext(), dataLayer.getPicasso());
        commonDialog = new CommonDialog(getContext());
        // Registers this fragment with the gallery activity as its full-screen loader;
        // loadFullScreenImage below does the loading.
        FullScreenImageGalleryActivity.setFullScreenImageLoader(this);


        // Allows picking several files with no extension filter (extensions is null), with the
        // root, error and starting folders all set to the library's default directory.
        DialogProperties properties = new DialogProperties();
        properties.selection_mode = DialogConfigs.MULTI_MODE;
        properties.selection_type = DialogConfigs.FILE_SELECT;
        properties.root = new File(DialogConfigs.DEFAULT_DIR);
        properties.error_dir = new File(DialogConfigs.DEFAULT_DIR);
        properties.offset = new File(DialogConfigs.DEFAULT_DIR);
        properties.extensions = null;
        filePickerDialog = new FilePickerDialog(getContext(), properties);
        filePickerDialog.setTitle(getString(R.string.choose_file));

        // Keeps the whole selection in files but appends only the first path to fileList, so the
        // array must hold at least one path.
        filePickerDialog.setDialogSelectionListener(files -> {
            this.files = files;
            fileList.add(files[0]);
            String nameFile = this.files[0].substring(this.files[0].lastIndexOf('/') + 1);

        });

        handleIntent();
        setQuestionnaire(dataQuestionnaire);
    }


    /**
     * Without arguments or without the id key, questionnaireId and currentUserInterviewNumber keep
     * their defaults. getInt gives 0 when CURRENT_NUMBER is absent, as after the first overload.
     */
    private void handleIntent() {
        if (getArguments() == null || !getArguments().containsKey("android.support.customtabs.customaction.ID"))
            return;
        questionnaireId = getArguments().getString("android.support.customtabs.customaction.ID");
        currentUserInterviewNumber = getArguments().getInt("CURRENT_NUMBER");
    }

    /**
     * bindedObject is always set, but the adapter gets data and is attached to the list only when
     * there is at least one question.
     */
    public void setQuestionnaire(List<Question> quest) {
        bindedObject = quest;
        if (quest != null && quest.size() > 0) {
            questAdapter.addData(quest);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recycler_view.setLayoutManager(mLayoutManager);
            recycler_view.setAdapter(questAdapter);
        }

    }

    /**
     * Shows the storage rationale. Yes either requests the permission with code 4000 or, when
     * isRequestPermission is false, opens this app's system settings page with the same code; No
     * does nothing.
     */
    @Override
    public void showRequestPermissionDialog(boolean isRequestPermission) {
        commonDialog.showDialogYesNo(getString(R.string.rationale_storage));
        commonDialog.setCallback(new CommonDialog.CallbackYesNo() {
            @Override
            public void onClickYes() {
                if (isRequestPermission)
                    PermissionUtils.reqPermissions(getContext(),
                            PermissionRequestCodes.PERMISSIONS_STORAGE,
                            4000);
                else {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                    startActivityForResult(intent, 4000);
                }
            }

            @Override
            public void onClickNo() {

            }
        });
    }




    /**
     * Walks the shared adapter's questions in order and stops at the first failure, which leaves
     * that question's 1-based number in questionNumberError and returns false. An open question
     * passes only with a non-null, non-empty comment. A NullPointerException anywhere, including
     * from a null adapter before any view exists, ends the walk and returns the result reached so
     * far.
     */
    public static boolean checkAnswers() {
        boolean isAllGood = true;
        questionNumberError = String.valueOf(0);
        try {
            for (int i = 0; i < questAdapter.getData().size(); i++) {
                if (questAdapter.getData().get(i).isOpen) {
                    if (questAdapter.getData().get(i).getUserComment() != null
                            && !questAdapter.getData().get(i).getUserComment().equals(null)
                            && !questAdapter.getData().get(i).getUserComment().equals("")) {
                        isAllGood = true;
                    } else {
                        questionNumberError = String.valueOf(i + 1);
                        isAllGood = false;
                        break;
                    }
                } else {
                    // This local count hides the static field of the same name and counts the
                    // checked variants of this question only.
                    int count = 0;
                    for (int j = 0; j < questAdapter.getData().get(i).getVariants().size(); j++) {
                        if (questAdapter.getData().get(i).getVariants()
                                .get(j).isVariantChecked)
                            count++;
                    }

                    // Example: with min 1, max 2 and three variants checked, the count 3 is out of
                    // range, so with a comment of "" the question at index 4 fails and the error
                    // becomes "5".
                    if (count < questAdapter.getData().get(i).getMinAnswersQuantity()
                            || count > questAdapter.getData().get(i).getMaxAnswersQuantity()) {

                        // Only the exact empty string fails here; any other comment, null
                        // included, lets an out-of-range choice pass.
                        if (!"".equals(questAdapter.getData().get(i).getUserComment()))
                            isAllGood = true;
                        else {
                            questionNumberError = String.valueOf(i + 1);
                            isAllGood = false;
                            break;
                        }
                    } else {
                        if (count > (questAdapter.getData().get(i).getMaxAnswersQuantity())
                                && !questAdapter.getData().get(0).getUserComment().isEmpty()) {
                            questionNumberError = String.valueOf(i + 1);
                            isAllGood = false;
                            break;
                        }

                        // A question that passes also records its own number, so after a true
                        // result getError holds the number of the last choice question checked.
                        questionNumberError = String.valueOf(i + 1);
                        isAllGood = true;
                    }

                }

            }
        } catch (NullPointerException ex) {
            // incomplete question data ends the check with the result so far
        }
        return isAllGood;
    }

    /**
     * Only meaningful after checkAnswers; when that returned false, this is the failing question's
     * number.
     */
    public static String getError() {
        return questionNumberError;
    }

    public static List<Question> getData() {
        // Throws NullPointerException if no view has been created yet, because questAdapter is
        // still null.
        return questAdapter.getData();
    }


    @Override
    public void selectMultipleFiles() {
        // Does nothing when called before onViewCreated has built the picker.
        if (filePickerDialog != null) filePickerDialog.show();
    }

    @Override
    public void showTransparentIndicator(boolean enable) {
        pb_indicator_transparent.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadingItemIndicator(boolean visible) {
        // Posting hands the adapter change to the RecyclerView's message queue, so it runs on the
        // main thread after work already queued there.
        recycler_view.post(() -> questAdapter.setLoading(visible));
    }

    @Override
    public void loadFullScreenImage(ImageView iv, String imageUrl, int width, LinearLayout bgLinearLayout) {
        if (!TextUtils.isEmpty(imageUrl)) {
            // A height of 0 makes Picasso scale to the given width and keep the aspect ratio.
            Picasso.with(iv.getContext())
                    .load(imageUrl)
                    .resize(width, 0)
                    .into(iv);
        } else {
            // With a null or empty URL the view is cleared, so no earlier image stays in it.
            iv.setImageDrawable(null);
        }
    }

    @Override
    public void loadImageThumbnail(ImageView iv, String imageUrl, int dimension) {
        if (!TextUtils.isEmpty(imageUrl)) {
            // Loads a square of dimension by dimension pixels, centre-cropped.
            Picasso.with(iv.getContext())
                    .load(imageUrl)
                    .resize(dimension, dimension)
                    .centerCrop()
                    .into(iv);
        } else {
            iv.setImageDrawable(null);
        }
    }
}
