/*
 * Screen for writing and publishing a news post, where the user enters a title and body, picks
 * suggested tags or types new ones, chooses a publishing identity in a spinner, and attaches a
 * cover image or several extra images. The activity reports clicks and permission state to
 * AddNewsPresenter, and the presenter answers through the AddNewsView methods: opening the picker,
 * supplying tags, showing errors or progress, and reporting success. Picked data waits in fields
 * (imageSinglePath, imagemultiplePaths, selectedTagsList, publishAs) until the add button sends it
 * all to the presenter at once. The isSingleImage flag, set on each image click, decides which
 * picker and which result branch run afterwards.
 */
package bi.bigroup.life.ui.main.feed.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.feed.news.Tags;
import bi.bigroup.life.mvp.main.feed.news.AddNewsPresenter;
import bi.bigroup.life.mvp.main.feed.news.AddNewsView;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.utils.ContextUtils;
import bi.bigroup.life.utils.FileUtils;
import bi.bigroup.life.utils.StringUtils;
import bi.bigroup.life.utils.ToastUtils;
import bi.bigroup.life.utils.permission.PermissionRequestCodes;
import bi.bigroup.life.utils.permission.PermissionUtils;
import bi.bigroup.life.views.RoundedImageView;
import bi.bigroup.life.views.dialogs.CommonDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import gun0912.tedbottompicker.TedBottomPicker;

import in.myinnos.awesomeimagepicker.models.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddNewsActivity extends BaseActivity implements AddNewsView {

    /**
     * Rebuilt on every multi-image pick, each time over the same imagemultiplePaths list.
     */
    public NewsAttachmentsAdapter mAdapter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_news_add;
    }

    @InjectPresenter
    AddNewsPresenter mvpPresenter;

    @BindView(R.id.rl_secondary_images)
    RelativeLayout rl_secondary_images;
    @BindView(R.id.img_cover)
    RoundedImageView img_cover;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.et_tags)
    AutoCompleteTextView et_tags;
    @BindView(R.id.et_title)
    MaterialEditText et_title;
    @BindView(R.id.et_content)
    MaterialEditText et_content;
    @BindView(R.id.tags_layout)
    TagFlowLayout tags_layout;
    @BindView(R.id.publish_as_group)
    Spinner publish_as_group;
    @BindView(R.id.pb_indicator_transparent)
    ViewGroup pb_indicator_transparent;


    /**
     * Same object as this, kept so anonymous listeners can pass it as a Context.
     */
    Context context;
    private Image imageSingle;
    private ArrayList<Image> imagesMultiple;
    private List<String> imagemultiplePaths;
    private String imageSinglePath;
    Picasso picasso;

    private CommonDialog commonDialog;
    private TagsAdapter tagsAdapter;
    private TagAdapter<Tags> selectedTagsAdapter;
    private List<Tags> selectedTagsList;
    /**
     * True when the last image click came from img_single. selectMultipleImages and
     * onActivityResult read it later to choose between the cover path and the extra-image path.
     */
    private boolean isSingleImage;

    final int RESULT_CROP = 1;
    /**
     * Stays null until the spinner reports a selection, and is then passed unchanged to addNews.
     */
    private String publishAs;
    File imageFile;

    public static Intent getIntent(Context context) {
        return new Intent(context, AddNewsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        // mvpPresenter and dataLayer are used right after super.onCreate, so both must already be
        // set by then.
        mvpPresenter.init(this, dataLayer);
        picasso = dataLayer.getPicasso();
        commonDialog = new CommonDialog(this);
        tagsAdapter = new TagsAdapter(this, R.layout.adapter_tags_list);
        // Picking a suggestion adds it straight to the selected tags, the same way a typed new tag
        // is added.
        tagsAdapter.setCallback(this::addTag);
        // Suggestions start appearing after a single typed character.
        et_tags.setThreshold(1);
        et_tags.setAdapter(tagsAdapter);

        publish_as_group.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                publishAs = (String) adapterView.getItemAtPosition(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Must run before any tag or image callback, because it creates the lists those callbacks
        // append to.
        configureTagsLayout();

    }

    private void configureTagsLayout() {
        imagemultiplePaths = new ArrayList<>();
        selectedTagsList = new ArrayList<>();
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Limits selection within the flow layout to five. Tags added through selectedTagsList are
        // not capped here.
        tags_layout.setMaxSelectCount(5);
        // Renders each selected tag as a chip from tags_layout that shows its name. The adapter
        // reads selectedTagsList directly, so changes to that list appear only after
        // notifyDataChanged.
        selectedTagsAdapter = new TagAdapter<Tags>(selectedTagsList) {

            @Override
            public View getView(FlowLayout parent, int position, Tags tags) {
                View view = mInflater.inflate(R.layout.tags_layout, tags_layout, false);
                ((TextView) view.findViewById(R.id.tv_name)).setText(tags.getName());
                return view;
            }

        };

        tags_layout.setAdapter(selectedTagsAdapter);
        // Tapping a chip removes that tag, and returning true marks the click as handled.
        tags_layout.setOnTagClickListener((view, position, parent) -> {

            selectedTagsList.remove(position);
            selectedTagsAdapter.notifyDataChanged();
            return true;
        });
    }


    /**
     * Appends without checking whether the tag is already selected, then refreshes the chips,
     * empties the input and hides the keyboard so the next tag starts clean.
     */
    void addTag(Tags tags) {
        selectedTagsList.add(tags);
        selectedTagsAdapter.notifyDataChanged();
        et_tags.setText("");
        ContextUtils.clearFocusFromAllViews(fl_parent);
        ContextUtils.hideSoftKeyboard(fl_parent);
    }


    @OnClick(R.id.iv_close)
    void onCloseClick() {
        finish();
    }

    @OnClick(R.id.iv_add)
    void onAddClick() {
        // Line breaks become HTML breaks, so a body of two lines a and b is sent as a<br>b.
        String content = et_content.getText().toString().replace("\n", "<br>");

        // imageSinglePath is still null if no crop has succeeded, and the path list may be empty.
        mvpPresenter.addNews(imageSinglePath, imagemultiplePaths,
                et_title.getText().toString(), content, selectedTagsList, publishAs, false);
    }

    @OnClick(R.id.iv_add_tag)
    void onAddNewTag() {
        String enteredTag = et_tags.getText().toString();
        // Input rejected by StringUtils.isStringOk only shows the field_error toast.
        if (StringUtils.isStringOk(enteredTag)) {
            boolean contains = false;
            // Compares against the suggestion list by exact, case-sensitive name, so Work and work
            // count as different tags. Tags that are already selected are not checked.
            List<Tags> tagses = tagsAdapter.getData();
            for (int i = 0; i < tagses.size(); i++) {
                if (enteredTag.equals(tagses.get(i).getName())) {
                    contains = true;
                    break;
                }
            }
            // A typed name that matches a suggestion is refused with a toast. Otherwise a new Tags
            // with a null first argument is added.
            if (contains) {
                ToastUtils.showCenteredToast(this, R.string.tag_already_exist);
            } else
                addTag(new Tags(null, enteredTag));
        } else {
            ToastUtils.showCenteredToast(this, R.string.field_error);
        }
    }

    @OnClick({R.id.img_multiple, R.id.img_single})
    void onImageSelect(LinearLayout view) {
        // Records which button was pressed before the picker opens, because the picker and the
        // result code both branch on it.
        isSingleImage = view.getId() == R.id.img_single;
        // From API 23 on, storage access is a runtime permission, so the presenter gets the
        // current grant and rationale state. Older versions grant it at install, so the picker
        // opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            mvpPresenter.onSelectMultipleImages(PermissionUtils.isPermissionGranted(this,
                    PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE),
                    PermissionUtils.shouldShowRequestPermission(this,
                            PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE));
        } else {
            mvpPresenter.selectMultipleImages();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the crop started in CropImage. On success, the cropped file's path becomes the
        // cover path and the image is previewed. On a crop error, the exception text is shown in a
        // toast.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                imageSinglePath = FileUtils.getPath(context, resultUri);

                Picasso.with(img_cover.getContext()).load(resultUri).into(img_cover);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(AddNewsActivity.this, String.valueOf(error), Toast.LENGTH_LONG).show();
            }
        }

        // Handles image lists returned under request code 2000 in the images extra. In single mode
        // only the first image is previewed as the cover; otherwise the whole list is copied into
        // imagesMultiple.
        if (requestCode == 2000 &&
                resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            if (isSingleImage) {
                // An empty list leaves the current cover unchanged.
                if (images.size() > 0) {
                    imageSingle = images.get(0);
                    Uri uri = Uri.fromFile(new File(imageSingle.path));
                    Picasso.with(img_cover.getContext()).load(uri).into(img_cover);
                }
            } else {
                imagesMultiple = new ArrayList<>(images);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // 4000 is the request code used by showRequestPermissionDialog, and other codes go to the
        // base class.
        if (requestCode == 4000) {
            // On denial, the current rationale flag is passed on to the presenter.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                mvpPresenter.selectMultipleImages();
            } else {
                mvpPresenter.onPermissionNotGranted(PermissionUtils.shouldShowRequestPermission(this,
                        PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE));
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions,
                    grantResults);
        }
    }

    /**
     * Shows the message on the field itself rather than as a toast.
     */
    private void showInputFieldError(MaterialEditText editText, @StringRes int errorStringResId) {
        editText.setError(getString(errorStringResId));
    }


    @Override
    public void showRequestPermissionDialog(boolean shouldShowRequestPermission) {
        // The same rationale text is shown in both cases, and only the Yes action differs.
        commonDialog.showDialogYesNo(getString(R.string.rationale_storage));

        commonDialog.setCallback(new CommonDialog.CallbackYesNo() {
            @Override
            public void onClickYes() {
                // When Android will still show its permission prompt, Yes asks again. Otherwise
                // the prompt would be suppressed, so Yes opens this app's system settings page,
                // where the user can grant the permission by hand.
                if (shouldShowRequestPermission) {
                    PermissionUtils.reqPermissions(AddNewsActivity.this,
                            PermissionRequestCodes.PERMISSIONS_STORAGE, 4000);
                } else {
                    // open settings
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 4000);
                }

            }

            @Override
            public void onClickNo() {

            }
        });
    }

    @Override
    public void selectMultipleImages() {
        // Single mode picks one image and sends it to cropping, while multi mode fills the
        // attachments grid.
        if (isSingleImage) {
            new TedBottomPicker.Builder(this)
                    .setOnImageSelectedListener(new TedBottomPicker.OnImageSelectedListener() {


                        @Override
                        public void onImageSelected(Uri uri) {
                            // The picked Uri is resolved to a file path and rewrapped through the
                            // app's FileProvider authority before it goes to the cropper.
                            imageFile = new File(FileUtils.getPath(context, uri));
                            Uri uriForFile = FileProvider.getUriForFile(context, "bi.bigroup.life.fileprovider", imageFile);
                            CropImage(uriForFile);
                        }
                    })
                    .showCameraTile(false)
                    .showTitle(false)
                    .setPreviewMaxCount(100)
                    .setGalleryTile(R.drawable.ic_gallery)
                    .setGalleryTileBackgroundResId(R.color.time_background_transparent)
                    .create()
                    .show(getSupportFragmentManager());
        } else {
            new TedBottomPicker.Builder(this)
                    .setOnMultiImageSelectedListener(new TedBottomPicker.OnMultiImageSelectedListener() {

                        @Override
                        public void onImagesSelected(ArrayList<Uri> uriList) {
                            // here is selected image uri list

                            for (int i = 0; i < uriList.size(); i++) {
                                // Paths are appended, so repeated picks add to earlier ones rather
                                // than replacing them.
                                imagemultiplePaths.add(uriList.get(i).getPath());
                            }

                            // A new adapter over the shared path list, shown four images per row.
                            mAdapter = new NewsAttachmentsAdapter(picasso, context,
                                    imagemultiplePaths);
                            recycler_view.setLayoutManager(new GridLayoutManager(context, 4));

                            mAdapter.setCallback(new NewsAttachmentsAdapter.Callback() {
                                @Override
                                public void onItemClick(int position) {
                                    // Removes the tapped path from the shared list, then sets the
                                    // adapter again so the grid redraws from the shortened list.
                                    imagemultiplePaths.remove(position);
                                    recycler_view.setAdapter(mAdapter);

                                }
                            });
                            recycler_view.setAdapter(mAdapter);
                        }
                    })

                    .setPeekHeight(1600)
                    .showTitle(false)
                    .setCompleteButtonText("Done")
                    .setEmptySelectionText("No Select")
                    .create()
                    .show(getSupportFragmentManager());
        }

    }

    @Override
    public void setNewsTags(List<Tags> newsTags) {
        // Tags from the presenter become the autocomplete suggestions, which is also the list
        // onAddNewTag checks typed names against.
        tagsAdapter.addData(newsTags);
    }

    @Override
    public void showTitleError(@StringRes int errorStringResId) {
        showInputFieldError(et_title, errorStringResId);
    }

    @Override
    public void showContentError(int errorStringResId) {
        showInputFieldError(et_content, errorStringResId);
    }

    @Override
    public void showTransparentIndicator(boolean toShow) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        pb_indicator_transparent.setVisibility(toShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showToastError(@StringRes int textResId) {
        ToastUtils.showCenteredToast(AddNewsActivity.this, textResId);
    }

    @Override
    public void newsAddedSuccessfully() {
        ToastUtils.showCenteredToast(AddNewsActivity.this, R.string.success_response);
        Intent result = new Intent();
        // The caller gets RESULT_OK with an extra named code set to 12 before the screen closes.
        result.putExtra("code", 12);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /**
     * Shows a warning toast and keeps it up for about ten seconds, then opens the cropper locked
     * to a 2:1 aspect ratio. The cropped result comes back through onActivityResult with
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void CropImage(Uri uri) {


        Toast mToastToShow = Toast.makeText(AddNewsActivity.this, "Настоятельно рекомендуем выбрать видимую область 2:1! Иначе возможны погрешности в отображении обложки!", Toast.LENGTH_LONG);

        CountDownTimer toastCountDown;
        // A toast lasts only a few seconds on its own, so the timer shows it again every 1000 ms
        // over 10000 ms and cancels it when the time runs out.
        toastCountDown = new CountDownTimer(10000, 1000 /*Tick duration*/) {
            public void onTick(long millisUntilFinished) {
                mToastToShow.show();
            }

            public void onFinish() {
                mToastToShow.cancel();
            }
        };

        mToastToShow.show();
        toastCountDown.start();
        // start cropping activity for the chosen image
        CropImage.activity(uri)
                .setAspectRatio(2, 1)                                      //Видимая площадь  выбирается
                .start(this);

    }

}
