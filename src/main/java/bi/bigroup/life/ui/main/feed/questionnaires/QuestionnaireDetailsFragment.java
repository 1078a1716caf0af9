/*
 * Shows a questionnaire's questions in a RecyclerView and checks the user's answers. The static
 * factories put the id, and optionally a number, into the arguments, and keep the question list,
 * answer number and update flag in static fields. onViewCreated builds the adapter, dialogs and
 * file picker, reads the arguments, and then binds the static list. Other classes call the static
 * checkAnswers, getError and getData methods without holding a fragment reference. Those methods
 * read the static adapter, so they see the adapter from whichever view was created last. The
 * fragment also loads images through Picasso for the full-screen image gallery.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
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
import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QuestionnaireDetailsFragment extends BaseFragment implements
        QuestionnaireDetailsView,
        FullScreenImageGalleryAdapter.FullScreenImageLoader,
        ImageGalleryAdapter.ImageThumbnailLoader
{

    @BindView(R.id.pb_indicator_transparent)
    ViewGroup pb_indicator_transparent;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll_count)
    LinearLayout ll_count;
    @BindView(R.id.tv_variant_title)
    TextViewRobotoRegular tv_variant_title;
    @BindView(R.id.hscrollViewMain)
    ScrollView hscrollViewMain;
    @BindView(R.id.tv_title_quest)
    TextViewRobotoMedium tv_title_quest;

    Context context;

    private String questionnaireId;
    private CommonDialog commonDialog;
    private FilePickerDialog filePickerDialog;
    /**
     * Holds the same list reference that setQuestionnaire received, so edits made through it are
     * visible in the static list.
     */
    private List<Question> bindedObject;

    private static boolean isUpdate;

    @InjectPresenter
    QuestionnaireDetailsPresenter mvpPresenter;

    private ViewPagerImage adapter;
    /**
     * Replaced on every onViewCreated. Until the first view exists it is null, and getData then
     * throws NullPointerException.
     */
    private static QuestionsAdapter questAdapter;
    private static int answerNum;

    @BindString(value = R.string.finish)
    String labelFinish;

    @BindString(value = R.string.continue_label)
    String labelNext;

    private List<Integer> fileVariants;
    private List<String> fileList = new ArrayList<>();
    private String[] files;
    private int currentUserInterviewNumber;
    /**
     * Holds a 1-based question number as text, or "0" while checkAnswers has recorded nothing.
     */
    static String questionNumberError = String.valueOf(0);
    static int count = 0;
    /**
     * Kept by reference from the last list-based or questionnaire-based newInstance call.
     * onViewCreated binds it for every factory, so the no-argument factory shows whatever list was
     * stored before, or nothing while it is null.
     */
    static List<Question> dataQuestionnaire;


    /**
     * Stores the questionnaire's questions in the static list. No "CURRENT_NUMBER" argument is
     * set, so handleIntent later reads 0 for it.
     */
    public static Fragment newInstance(Questionnaire questionnaire, String id,  boolean isUpdate, int answerNum) {
        QuestionnaireDetailsFragment fragment = new QuestionnaireDetailsFragment();

        Bundle bundle = new Bundle();
        // handleIntent looks up the id under this same key, so the two strings must stay
        // identical.
        bundle.putString("android.support.customtabs.customaction.ID", id);
        fragment.setArguments(bundle);

        QuestionnaireDetailsFragment.answerNum = answerNum;
        QuestionnaireDetailsFragment.isUpdate = isUpdate;
        QuestionnaireDetailsFragment.dataQuestionnaire = questionnaire.getQuestions();

        return fragment;
    }

    /**
     * With no arguments, handleIntent leaves questionnaireId null, and the view shows whatever
     * static list an earlier factory stored.
     */
    public static Fragment newInstance() {
        QuestionnaireDetailsFragment fragment = new QuestionnaireDetailsFragment();

        return fragment;
    }

    public static Fragment newInstance(List<Question> dataQuestionnaire, String id, boolean isUpdate, int number, int answerNum) {
        QuestionnaireDetailsFragment fragment = new QuestionnaireDetailsFragment();

        Bundle bundle = new Bundle();
        bundle.putString("android.support.customtabs.customaction.ID", id);
        // Stored here so handleIntent can read it into currentUserInterviewNumber.
        bundle.putInt("CURRENT_NUMBER", number);
        fragment.setArguments(bundle);

        QuestionnaireDetailsFragment.dataQuestionnaire = new ArrayList<>();
        QuestionnaireDetailsFragment.answerNum = answerNum;
        QuestionnaireDetailsFragment.isUpdate = isUpdate;
        QuestionnaireDetailsFragment.dataQuestionnaire = dataQuestionnaire;

        return fragment;
    }



    @Override
    protected int getLayoutResourceId()
    {
        return R.layout.frgm_questionnaire_details;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view)
    {
        // A new adapter replaces the static one, so checkAnswers and getData now read this view's
        // answers.
        questAdapter = new  QuestionsAdapter(getContext());
        adapter = new ViewPagerImage(getContext(), dataLayer.getPicasso());
        commonDialog = new CommonDialog(getContext());

        // Registers this fragment as the static loader used by the gallery activity, which then
        // calls loadFullScreenImage here.
        FullScreenImageGalleryActivity.setFullScreenImageLoader(this);


        DialogProperties properties = new DialogProperties();
        properties.selection_mode = 1;
        properties.selection_type = 0;
        // The picker starts browsing at /mnt, and /mnt is also set as the error directory and the
        // offset.
        properties.root = new File("/mnt");
        properties.error_dir = new File("/mnt");
        properties.offset = new File("/mnt");
        properties.extensions = null;

        filePickerDialog = new FilePickerDialog(getContext(), properties);
        filePickerDialog.setTitle(getString(R.string.choose_file));
        filePickerDialog.setDialogSelectionListener(new DialogSelectionListener() {
            @Override
            public void onSelectedFilePaths(String[] filePaths)
            {
                // Keeps the whole selection in files but appends only the first path to fileList.
                // An empty array would throw ArrayIndexOutOfBoundsException at filePaths[0].
                files = filePaths;
                fileList.add(filePaths[0]);

                String item =  files[0].substring(files[0].lastIndexOf("/") + 1);


            }
        });

        // The arguments are read before the list is bound, so questionnaireId and the number are
        // set by the time the adapter is filled.
        handleIntent();
        // Shows the static list from the last list-based or questionnaire-based factory, whatever
        // this fragment's own arguments hold.
        setQuestionnaire(dataQuestionnaire);

    }


    private void handleIntent()
    {
        // "CURRENT_NUMBER" is read only when the id key is present. If it is absent, getInt
        // returns 0.
        if (getArguments() != null && getArguments().containsKey("android.support.customtabs.customaction.ID"))
        {
            questionnaireId = getArguments().getString("android.support.customtabs.customaction.ID");
            currentUserInterviewNumber = getArguments().getInt("CURRENT_NUMBER");
        }
    }


    public void setQuestionnaire(List<Question> questionList)
    {
        bindedObject = questionList;

        // A null or empty list leaves the RecyclerView without a layout manager or adapter, so
        // nothing is shown.
        if (bindedObject != null && bindedObject.size() > 0)
        {
            this.questAdapter.addData(bindedObject);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recycler_view.setLayoutManager(layoutManager);
            recycler_view.setAdapter(questAdapter);
        }
    }


    @Override
    public void showRequestPermissionDialog(boolean isRequestPermission)
    {
        // Tapping yes with isRequestPermission true asks for the storage permissions. Otherwise it
        // opens this app's system settings page, where the permission can be granted by hand. Both
        // paths use request code 4000, so one result handler can match them. Tapping no does
        // nothing.
        commonDialog.showDialogYesNo(getString(R.string.rationale_storage));
        commonDialog.setCallback(new CommonDialog.CallbackYesNo() {
            @Override
            public void onClickYes()
            {
                if (isRequestPermission) {
                    PermissionUtils.reqPermissions(getContext(), PermissionRequestCodes.PERMISSIONS_STORAGE, 4000);
                }
                else {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 4000);
                }
            }

            @Override
            public void onClickNo() {
            }
        });
    }

    // Validates the answers; on failure the 1-based number of the question is kept in questionNumberError
    public static boolean checkAnswers()
    {
        // b is only ever assigned true. Every failure returns false directly after recording the
        // question number.
        boolean b = true;
        questionNumberError = String.valueOf(0);

        try {
            for(int i = 0; i < questAdapter.getData().size(); i++) {

                if(questAdapter.getData().get(i).isOpen) {
                    // An open question passes only with a non-empty comment. If question 3 is open
                    // and its comment is "", the method records "3" and returns false.
                    if ( !questAdapter.getData().get(i).getUserComment().isEmpty()) {
                        if ( !questAdapter.getData().get(i).getUserComment().equals(null)) {
                            if( !questAdapter.getData().get(i).getUserComment().equals("")) {
                                b = true;
                            } else {
                                questionNumberError = String.valueOf(i+1);
                                return false;
                            }
                        } else {
                            questionNumberError = String.valueOf(i+1);
                            return false;
                        }
                    } else {
                        questionNumberError = String.valueOf(i+1);
                        return false;
                    }

                } else {
                    // Counts the checked variants of a closed question. Example: min 1, max 2, and
                    // 3 checked gives counter 3, which fails the range test. The question then
                    // passes only if its comment is non-empty.
                    int counter = 0;
                    for(int j = 0; j < questAdapter.getData().get(i).getVariants().size(); j++) {

                        if(questAdapter.getData().get(i).getVariants().get(j).isVariantChecked) {
                            counter++;
                        }
                    }
                    if ( counter >=  questAdapter.getData().get(i).getMinAnswersQuantity() && counter <= questAdapter.getData().get(i).getMaxAnswersQuantity() ) {
                        if (counter > questAdapter.getData().get(i).getMaxAnswersQuantity() ) {
                            if ( !questAdapter.getData().get(0).getUserComment().isEmpty() ) {
                                questionNumberError = String.valueOf(i+1);
                                return false;
                            }
                        }
                        // This is set even when the question passes. After a fully successful
                        // scan, getError can therefore return the number of the last closed
                        // question instead of "0".
                        questionNumberError = String.valueOf(i+1);
                        b = true;
                    } else {
                        // A null or empty comment counts as missing
                        if (!TextUtils.isEmpty(questAdapter.getData().get(i).getUserComment())) {
                            b = true;
                        } else {
                            questionNumberError = String.valueOf(i+1);
                            return false;
                        }
                    }
                }
            }
        } catch (NullPointerException ex) {
            // Any NullPointerException ends the scan early and returns b, which is true at that
            // point. This can come from a null adapter, a null comment or a null variants list.
            return b;
        }
        return b;
    }

    /**
     * Meaningful only after checkAnswers has returned false. It reads the value that checkAnswers
     * left behind.
     */
    public static String getError() {
        return questionNumberError;
    }


    public static List<Question> getData() {
        // Returns the adapter's own list, so callers read the same Question objects that the user
        // edited on screen.
        return questAdapter.getData();
    }

    @Override
    public void selectMultipleFiles()
    {
        // The dialog exists only after onViewCreated, so calls made before that are ignored.
        if (filePickerDialog != null)
        {
            filePickerDialog.show();
        }
    }



    @Override
    public void showTransparentIndicator(boolean visibility)
    {
        pb_indicator_transparent.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadingItemIndicator(boolean visible)
    {
        // The change is posted so the adapter is not updated while the RecyclerView is computing a
        // layout or scrolling.
        recycler_view.post(() -> questAdapter.setLoading(visible));
    }


    @Override
    public void loadFullScreenImage(ImageView imageView, String imageUrl, int size, LinearLayout bgLinearLayout)
    {

        if (!TextUtils.isEmpty(imageUrl))
        {
            // A height of 0 lets Picasso scale the image to the given width while keeping its
            // aspect ratio.
            Picasso.with(imageView.getContext())
                    .load(imageUrl)
                    .resize(size, 0)
                    .into(imageView);
        } else
        {
            // A null or empty URL clears the image, so a reused view does not keep showing an
            // earlier picture.
            imageView.setImageDrawable(null);
        }

    }

    @Override
    public void loadImageThumbnail(ImageView imageView, String imageUrl, int size)
    {
        if (!TextUtils.isEmpty(imageUrl))
        {
            // Thumbnails are resized to a size-by-size square and center-cropped to fill it.
            Picasso.with(imageView.getContext()).load(imageUrl)
                    .resize(size, size)
                    .centerCrop()
                    .into(imageView);
        } else
        {
            imageView.setImageDrawable(null);
        }
    }


}
