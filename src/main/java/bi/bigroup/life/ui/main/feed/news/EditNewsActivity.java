/*
 * Lets the press service change a news item that arrives as JSON in the launching Intent. onCreate
 * decodes the item, fills the text fields, checkbox, tag chips and cover preview from it, then
 * hands itself and dataLayer to EditNewsPresenter. Tags reach selectedTagsList, which backs the
 * chip row, from tapped TagsAdapter suggestions or from typed text. A cover tap goes through the
 * presenter's permission check to the picker and the cropper, and the crop lands in
 * imageSinglePath. Saving passes everything to addNews, and newsAddedSuccessfully returns
 * RESULT_OK and closes.
 */
package bi.bigroup.life.ui.main.feed.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.feed.news.News;
import bi.bigroup.life.data.models.feed.news.Tags;
import bi.bigroup.life.mvp.main.feed.news.EditNewsPresenter;
import bi.bigroup.life.mvp.main.feed.news.EditNewsView;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.utils.ContextUtils;
import bi.bigroup.life.utils.FileUtils;
import bi.bigroup.life.utils.StringUtils;
import bi.bigroup.life.utils.ToastUtils;
import bi.bigroup.life.utils.permission.PermissionRequestCodes;
import bi.bigroup.life.utils.permission.PermissionUtils;
import bi.bigroup.life.views.dialogs.CommonDialog;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.theartofdev.edmodo.cropper.CropImage;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import gun0912.tedbottompicker.TedBottomPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Editing a published news item (press service): the form of AddNewsActivity filled with the
 * item, plus the cover caption and whether the item stays published. The cover must be chosen
 * again, as EditNewsPresenter requires it.
 */
public class EditNewsActivity extends BaseActivity implements EditNewsView {

    /**
     * Intent key for the Gson JSON that getIntent writes and onCreate reads back.
     */
    private static final String EXTRA_NEWS = "NEWS";

    /**
     * Package-visible so EditNewsActivity$$PresentersBinder can assign the presenter Moxy creates.
     */
    @InjectPresenter
    EditNewsPresenter mvpPresenter;

    ImageView img_cover;
    MaterialEditText et_title;
    MaterialEditText et_content;
    MaterialEditText et_news_title;
    AutoCompleteTextView et_tags;
    TagFlowLayout tags_layout;
    CheckBox cb_active;
    ViewGroup pb_indicator_transparent;

    private CommonDialog commonDialog;
    private TagsAdapter tagsAdapter;
    private TagAdapter<Tags> selectedTagsAdapter;
    /**
     * selectedTagsAdapter is built over this same list, so a change here shows only after
     * notifyDataChanged.
     */
    private final List<Tags> selectedTagsList = new ArrayList<>();
    /**
     * Local file path of the cropped cover. It stays null until a crop succeeds, and null is what
     * addNews receives if no new cover was picked.
     */
    private String imageSinglePath;
    /**
     * The item being edited; its id is what addNews uses to name the item.
     */
    private News news;

    public static Intent getIntent(Context context, News news) {
        Intent intent = new Intent(context, EditNewsActivity.class);
        // The whole item travels as a JSON string, so every field onCreate reads must survive a
        // Gson round trip.
        intent.putExtra(EXTRA_NEWS, new Gson().toJson(news));
        return intent;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_news_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs launching through getIntent: without the extra, getStringExtra gives null, Gson
        // returns null, and the field reads below fail.
        news = new Gson().fromJson(getIntent().getStringExtra(EXTRA_NEWS), News.class);
        img_cover = findViewById(R.id.img_cover);
        et_title = findViewById(R.id.et_title);
        et_content = findViewById(R.id.et_content);
        et_news_title = findViewById(R.id.et_news_title);
        et_tags = findViewById(R.id.et_tags);
        tags_layout = findViewById(R.id.tags_layout);
        cb_active = findViewById(R.id.cb_active);
        pb_indicator_transparent = findViewById(R.id.pb_indicator_transparent);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        findViewById(R.id.iv_save).setOnClickListener(v -> onSaveClick());
        findViewById(R.id.iv_add_tag).setOnClickListener(v -> onAddNewTag());
        findViewById(R.id.img_single).setOnClickListener(v -> onImageSelect());

        commonDialog = new CommonDialog(this);
        tagsAdapter = new TagsAdapter(this, R.layout.adapter_tags_list);
        tagsAdapter.setCallback(this::addTag);
        // Suggestions appear once one character has been typed.
        et_tags.setThreshold(1);
        et_tags.setAdapter(tagsAdapter);

        LayoutInflater inflater = LayoutInflater.from(this);
        tags_layout.setMaxSelectCount(5);
        selectedTagsAdapter = new TagAdapter<Tags>(selectedTagsList) {
            @Override
            public View getView(FlowLayout parent, int position, Tags tags) {
                View view = inflater.inflate(R.layout.tags_layout, tags_layout, false);
                ((TextView) view.findViewById(R.id.tv_name)).setText(tags.getName());
                return view;
            }
        };
        tags_layout.setAdapter(selectedTagsAdapter);
        // The position of a tapped chip is its index in selectedTagsList, since the adapter
        // renders that list in order, so removing at that index drops the tapped tag.
        tags_layout.setOnTagClickListener((view, position, parent) -> {
            selectedTagsList.remove(position);
            selectedTagsAdapter.notifyDataChanged();
            return true;
        });

        et_title.setText(news.title);
        // The stored text marks line breaks with <br>, and they become newlines for editing;
        // onSaveClick reverses this, so "a<br>b" shows as two lines and is sent back as "a<br>b".
        et_content.setText(StringUtils.replaceNull(news.text).replace("<br>", "\n"));
        et_news_title.setText(news.imageDescription);
        cb_active.setChecked(news.isActive);
        // A null tag list leaves the chip row empty.
        if (news.tags != null) selectedTagsList.addAll(news.tags);
        selectedTagsAdapter.notifyDataChanged();
        // The current cover is only a preview; imageSinglePath stays null, so this picture is not
        // what gets sent.
        if (StringUtils.isStringOk(news.getImageUrl())) {
            dataLayer.getPicasso().load(news.getImageUrl()).into(img_cover);
        }

        // init runs after every view is set up, so any view callback the presenter makes can reach
        // them.
        mvpPresenter.init(this, dataLayer);
    }

    /**
     * Serves both tapped suggestions and typed tags. Nothing here checks for duplicates, so
     * picking the same suggestion twice adds it twice.
     */
    void addTag(Tags tags) {
        selectedTagsList.add(tags);
        selectedTagsAdapter.notifyDataChanged();
        et_tags.setText("");
        ContextUtils.hideSoftKeyboard(et_tags);
    }

    void onAddNewTag() {
        // A typed tag is rejected when isStringOk fails or when it equals, case-sensitively, the
        // name of a tag in tagsAdapter's full list. Only that list is compared, not
        // selectedTagsList, so the same new name can be added twice.
        String enteredTag = et_tags.getText().toString();
        if (!StringUtils.isStringOk(enteredTag)) {
            ToastUtils.showCenteredToast(this, R.string.field_error);
            return;
        }
        for (Tags tag : tagsAdapter.getData()) {
            if (enteredTag.equals(tag.getName())) {
                ToastUtils.showCenteredToast(this, R.string.tag_already_exist);
                return;
            }
        }
        // A typed tag gets a null id, unlike the tags that come from tagsAdapter.
        addTag(new Tags(null, enteredTag));
    }

    void onSaveClick() {
        // Newlines go back to <br>, reversing onCreate.
        String content = et_content.getText().toString().replace("\n", "<br>");
        // addNews gets the item id, the cropped cover path (null when none was picked), an empty
        // list of extra images, the texts, the chips and the published flag. The presenter reports
        // problems through the show...Error methods below.
        mvpPresenter.addNews(news.id, imageSinglePath, new ArrayList<>(), et_title.getText().toString(), content,
                selectedTagsList, et_news_title.getText().toString(), cb_active.isChecked());
    }

    void onImageSelect() {
        // Runtime permissions exist from API 23 on, so only there does the presenter get the
        // storage permission state. Older systems open the picker directly.
        if (Build.VERSION.SDK_INT >= 23) {
            mvpPresenter.onSelectMultipleImages(PermissionUtils.isPermissionGranted(this,
                    PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE),
                    PermissionUtils.shouldShowRequestPermission(this,
                            PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE));
        } else {
            mvpPresenter.selectMultipleImages();
        }
    }

    /**
     * The cropped cover becomes the image that is sent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cropper's result is handled; a cancelled crop keeps the previous path and
        // preview.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri resultUri = CropImage.getActivityResult(data).getUri();
            // FileUtils turns the crop's Uri into the file path that is later uploaded.
            imageSinglePath = FileUtils.getPath(this, resultUri);
            dataLayer.getPicasso().load(resultUri).into(img_cover);
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            ToastUtils.showToast(this, String.valueOf(CropImage.getActivityResult(data).getError()));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 4000 is the code used by both branches of showRequestPermissionDialog; other codes go to
        // the base class.
        if (requestCode == 4000) {
            // If granted, the picker opens. If denied, the presenter gets whether a rationale may
            // still be shown and picks the next step.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                mvpPresenter.selectMultipleImages();
            } else {
                mvpPresenter.onPermissionNotGranted(PermissionUtils.shouldShowRequestPermission(this,
                        PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE));
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void showRequestPermissionDialog(boolean fromSettings) {
        commonDialog.showDialogYesNo(getString(R.string.rationale_storage));
        commonDialog.setCallback(new CommonDialog.CallbackYesNo() {
            @Override
            public void onClickYes() {
                // When fromSettings is true, the permission is requested again under code 4000.
                // When it is false, this app's system settings page opens, also under 4000, and
                // returning from it reaches onActivityResult, which ignores that code.
                if (fromSettings) {
                    PermissionUtils.reqPermissions(EditNewsActivity.this, PermissionRequestCodes.PERMISSIONS_STORAGE, 4000);
                } else {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 4000);
                }
            }

            @Override
            public void onClickNo() {
            }
        });
    }

    /**
     * Picks one picture and opens the cropper on it, locked to 2:1 as on AddNewsActivity.
     */
    @Override
    public void selectMultipleImages() {
        new TedBottomPicker.Builder(this)
                .setOnImageSelectedListener(uri -> {
                    // The picker's Uri becomes a file path and then a file Uri for the cropper,
                    // whose result arrives in onActivityResult.
                    File imageFile = new File(FileUtils.getPath(this, uri));
                    CropImage.activity(Uri.fromFile(imageFile)).setAspectRatio(2, 1).start(this);
                })
                .showCameraTile(false)
                .showTitle(false)
                .setPreviewMaxCount(100)
                .setGalleryTile(R.drawable.ic_gallery)
                .setGalleryTileBackgroundResId(R.color.time_background_transparent)
                .create()
                .show(getSupportFragmentManager());
    }

    @Override
    public void setNewsTags(List<Tags> tags) {
        // Appends to the suggestion source instead of replacing it; the filter reads the new tags
        // on the next keystroke.
        tagsAdapter.addData(tags);
    }

    @Override
    public void showTitleError(@StringRes int errorResId) {
        et_title.setError(getString(errorResId));
    }

    @Override
    public void showContentError(@StringRes int errorResId) {
        et_content.setError(getString(errorResId));
    }

    @Override
    public void showTransparentIndicator(boolean show) {
        pb_indicator_transparent.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showToastError(@StringRes int errorResId) {
        ToastUtils.showCenteredToast(this, errorResId);
    }

    @Override
    public void newsAddedSuccessfully() {
        // RESULT_OK lets NewsDetailActivity, which starts this screen with REQUEST_EDIT, reload
        // the item.
        ToastUtils.showCenteredToast(this, R.string.success_response);
        setResult(Activity.RESULT_OK);
        finish();
    }
}
