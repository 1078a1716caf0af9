/*
 * Collects a new suggestion and hands it to NewSuggestionPresenter. Known tags arrive through
 * setSuggestionTags and feed the tag field's dropdown; tags that are chosen or typed collect in
 * selectedTagsList and show as removable chips. On API 23 and up the image buttons go through the
 * presenter's permission check before the album picker opens. isSingleImage, set on the click,
 * decides both the picker limit and whether the result becomes the cover or replaces the extra
 * images. Submitting sends everything to addSuggestion, and the presenter reports back through the
 * error, indicator and success callbacks.
 */
package bi.bigroup.life.ui.main.feed.suggestions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.feed.news.Tags;
import bi.bigroup.life.mvp.main.feed.suggestion.NewSuggestionPresenter;
import bi.bigroup.life.mvp.main.feed.suggestion.NewSuggestionView;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.utils.ContextUtils;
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import in.myinnos.awesomeimagepicker.activities.AlbumSelectActivity;
import in.myinnos.awesomeimagepicker.models.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for writing a suggestion: title, content, a cover, up to five more images and tags (known
 * ones picked from the tag field's list, new ones typed in), handed to NewSuggestionPresenter on
 * submit.
 */
public class NewSuggestionActivity extends BaseActivity implements NewSuggestionView {

    /**
     * Request code of the album picker; onActivityResult reads only results that carry it.
     */
    private static final int REQUEST_IMAGES = 2000;
    /**
     * Used both for the runtime permission request and for opening the app settings page.
     * onActivityResult reads no result for it.
     */
    private static final int REQUEST_PERMISSIONS = 4000;

    /**
     * Must stay non-private: NewSuggestionActivity$$PresentersBinder assigns it directly.
     */
    @InjectPresenter
    NewSuggestionPresenter mvpPresenter;

    @BindView(R.id.pb_indicator_transparent)
    ViewGroup pb_indicator_transparent;
    @BindView(R.id.et_title)
    MaterialEditText et_title;
    @BindView(R.id.et_content)
    MaterialEditText et_content;
    @BindView(R.id.et_tags)
    AutoCompleteTextView et_tags;
    @BindView(R.id.img_cover)
    RoundedImageView img_cover;
    @BindView(R.id.tags_layout)
    TagFlowLayout tags_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Built once and reused for each permission rationale dialog.
     */
    private CommonDialog commonDialog;
    /**
     * Known tags from setSuggestionTags. Until they arrive this is empty, so the dropdown is empty
     * and every typed tag counts as new.
     */
    private List<Tags> suggestionTags = new ArrayList<>();
    /**
     * Holds the names of suggestionTags in the same order; the dropdown click maps a name back to
     * its Tags.
     */
    private ArrayAdapter<String> tagsAdapter;
    private TagAdapter<Tags> selectedTagsAdapter;
    /**
     * Tags to send, in the order they were added. It backs the chips and is passed as it is to
     * addSuggestion.
     */
    private List<Tags> selectedTagsList;
    /**
     * The cover image; null until one is picked.
     */
    private Image imageSingle;
    /**
     * Extra images. Each multi-image pick replaces the whole list, and tapping a thumbnail removes
     * one.
     */
    private ArrayList<Image> imagesMultiple = new ArrayList<>();
    /**
     * Set by onImageSelect before the picker opens and read when its result comes back, so it
     * records which button started the pick.
     */
    private boolean isSingleImage;

    public static Intent getIntent(Context context) {
        return new Intent(context, NewSuggestionActivity.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_new_suggestion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonDialog = new CommonDialog(this);

        tagsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, new ArrayList<>());
        // The dropdown opens after one typed character.
        et_tags.setThreshold(1);
        et_tags.setAdapter(tagsAdapter);
        et_tags.setOnItemClickListener((parent, view, position, id) -> {
            // The dropdown yields only a name. The first known tag with exactly that name is
            // added, and if none matches, nothing is added.
            String name = tagsAdapter.getItem(position);
            for (Tags tag : suggestionTags) {
                if (tag.getName().equals(name)) {
                    addTag(tag);
                    break;
                }
            }
        });

        // Shows the thumbnails four to a row.
        recycler_view.setLayoutManager(new GridLayoutManager(this, 4));
        recycler_view.setAdapter(new ImagesAdapter());
        // selectedTagsList is created here, before any tag or submit handler can use it.
        configureTagsLayout();

        // Called after the adapters exist, so presenter callbacks such as setSuggestionTags find
        // them ready.
        mvpPresenter.init(this, dataLayer);
    }

    private void configureTagsLayout() {
        selectedTagsList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Caps how many chips the layout marks as selected.
        tags_layout.setMaxSelectCount(5);
        selectedTagsAdapter = new TagAdapter<Tags>(selectedTagsList) {
            @Override
            public View getView(FlowLayout parent, int position, Tags tags) {
                // Inflated without attaching; the flow layout adds the returned view itself.
                View view = inflater.inflate(R.layout.tags_layout, tags_layout, false);
                ((TextView) view.findViewById(R.id.tv_name)).setText(tags.getName());
                return view;
            }
        };
        tags_layout.setAdapter(selectedTagsAdapter);
        // Tapping a chosen tag removes it.
        tags_layout.setOnTagClickListener((view, position, parent) -> {
            // The position indexes selectedTagsList directly, because the chips are built from it
            // in order.
            selectedTagsList.remove(position);
            selectedTagsAdapter.notifyDataChanged();
            // Returning true marks the click as handled.
            return true;
        });
    }

    void addTag(Tags tags) {
        // Appends the tag to the chips, then empties the field for the next tag, clears focus and
        // hides the keyboard.
        selectedTagsList.add(tags);
        selectedTagsAdapter.notifyDataChanged();
        et_tags.setText("");
        ContextUtils.clearFocusFromAllViews(fl_parent);
        ContextUtils.hideSoftKeyboard(fl_parent);
    }

    @OnClick(R.id.img_close)
    void onCloseClick() {
        finish();
    }

    @OnClick(R.id.btn_add)
    void onAddClick() {
        // Line breaks are sent as HTML, as the news form does: "a\nb" becomes "a<br>b".
        String content = et_content.getText().toString().replace("\n", "<br>");
        // The cover may still be null and the image list empty here. Both go to the presenter as
        // they are, along with the chosen tags.
        mvpPresenter.addSuggestion(imageSingle, imagesMultiple, et_title.getText().toString(),
                content, selectedTagsList);
    }

    /**
     * A typed tag that matches a known one is refused (known tags are picked from the list under
     * the field); an empty field only shows a toast.
     */
    @OnClick(R.id.btn_add_new_tag)
    void onAddNewTag() {
        String enteredTag = et_tags.getText().toString();
        // Example: with a known tag "sport", typing "sport" shows the tag_already_exist toast,
        // while "Sport" differs by case and passes.
        if (StringUtils.isStringOk(enteredTag)) {
            boolean contains = false;
            for (Tags tag : suggestionTags) {
                if (enteredTag.equals(tag.getName())) {
                    contains = true;
                    break;
                }
            }
            // A typed tag with no known match is built with null as its first constructor
            // argument.
            if (contains) {
                ToastUtils.showCenteredToast(this, R.string.tag_already_exist);
            } else
                addTag(new Tags(null, enteredTag));
        } else {
            ToastUtils.showCenteredToast(this, R.string.field_error);
        }
    }

    @OnClick({R.id.img_single, R.id.img_multiple})
    void onImageSelect(LinearLayout view) {
        // The clicked view's id decides which kind of pick follows.
        isSingleImage = view.getId() == R.id.img_single;
        // Runtime permissions start at API 23. The presenter gets whether storage access is
        // granted and whether a rationale should be shown, and decides what to do. Below 23 the
        // picker opens at once.
        if (Build.VERSION.SDK_INT >= 23) {
            mvpPresenter.onSelectMultipleImages(
                    PermissionUtils.isPermissionGranted(this, PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE),
                    PermissionUtils.shouldShowRequestPermission(this, PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE));
        } else {
            mvpPresenter.selectMultipleImages();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result with data is read; a return from the settings page under
        // REQUEST_PERMISSIONS is ignored.
        if (requestCode == REQUEST_IMAGES && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            // The picker's selection comes back under the "images" extra; a missing list changes
            // nothing.
            if (images == null) return;
            if (isSingleImage) {
                // An empty cover pick keeps the previous cover.
                if (images.size() > 0) {
                    imageSingle = images.get(0);
                    Picasso.with(img_cover.getContext()).load(Uri.fromFile(new File(imageSingle.path))).fit().centerCrop().into(img_cover);
                }
            } else {
                // Replaces rather than appends: picking three images and then two leaves two.
                imagesMultiple = new ArrayList<>(images);
                recycler_view.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only this screen's own request is handled here; any other code goes to super.
        if (requestCode == REQUEST_PERMISSIONS) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                mvpPresenter.selectMultipleImages();
            } else {
                // After a denial, the presenter learns whether a rationale should still be shown,
                // which tells a plain denial apart from a permanent one.
                mvpPresenter.onPermissionNotGranted(PermissionUtils.shouldShowRequestPermission(this,
                        PermissionRequestCodes.PERM_WRITE_EXTERNAL_STORAGE));
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Yes either asks for the permission again or, once the system no longer asks, opens this
     * app's settings page.
     */
    @Override
    public void showRequestPermissionDialog(boolean isRequestPermission) {
        // The same dialog serves both cases; only the Yes action differs.
        commonDialog.showDialogYesNo(getString(R.string.rationale_storage));
        commonDialog.setCallback(new CommonDialog.CallbackYesNo() {
            @Override
            public void onClickYes() {
                if (isRequestPermission) {
                    PermissionUtils.reqPermissions(NewSuggestionActivity.this,
                            PermissionRequestCodes.PERMISSIONS_STORAGE, REQUEST_PERMISSIONS);
                } else {
                    // Opens the details page for this package, where the permission can be granted
                    // by hand.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, REQUEST_PERMISSIONS);
                }
            }

            // No only dismisses the dialog; nothing else happens.
            @Override
            public void onClickNo() {
            }
        });
    }

    /**
     * The album picker: one cover image, or up to five more images.
     */
    @Override
    public void selectMultipleImages() {
        Intent intent = new Intent(this, AlbumSelectActivity.class);
        intent.putExtra("limit", isSingleImage ? 1 : 5);
        startActivityForResult(intent, REQUEST_IMAGES);
    }

    @Override
    public void setSuggestionTags(List<Tags> tags) {
        // Copied, so later changes to the presenter's list don't alter the lookup done by the
        // dropdown click.
        suggestionTags = new ArrayList<>(tags);
        List<String> names = new ArrayList<>();
        for (Tags tag : tags) names.add(tag.getName());
        // Cleared before refilling, so the dropdown names stay in step with suggestionTags across
        // repeated calls.
        tagsAdapter.clear();
        tagsAdapter.addAll(names);
    }

    @Override
    public void showTitleError(@StringRes int error) {
        // Shows the message on the field itself.
        et_title.setError(getString(error));
    }

    @Override
    public void showContentError(@StringRes int error) {
        et_content.setError(getString(error));
    }

    @Override
    public void showTransparentIndicator(boolean show) {
        pb_indicator_transparent.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showToastError(@StringRes int textResId) {
        ToastUtils.showCenteredToast(this, textResId);
    }

    @Override
    public void suggestionAddedSuccessfully() {
        ToastUtils.showCenteredToast(this, R.string.success_response);
        // Tells the starting screen that a suggestion was added, before this one closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The picked extra images as thumbnails; tapping one removes it.
     */
    private class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each thumbnail is a 72dp square, cropped to fill.
            int size = (int) ContextUtils.dp2px(parent.getContext(), 72);
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            Picasso.with(imageView.getContext()).load(Uri.fromFile(new File(imagesMultiple.get(position).path)))
                    .fit().centerCrop().into(imageView);
            imageView.setOnClickListener(v -> {
                // Read at click time rather than the bound position: after earlier removals, an
                // image bound at 2 may now sit at 1. NO_POSITION means the row is leaving, so the
                // tap is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                imagesMultiple.remove(pos);
                // Animates just that cell away instead of redrawing the whole grid.
                notifyItemRemoved(pos);
            });
        }

        @Override
        public int getItemCount() {
            return imagesMultiple.size();
        }
    }
}
