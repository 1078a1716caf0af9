/*
 * Collects a question for the BI board and hands it to AddQuestionPresenter. Tags come either from
 * the dropdown's suggestions, which TagsAdapter reports to addTag, or from typed text accepted by
 * onAddNewTag. Chosen tags live in selectedTagsList and are drawn as chips in the TagFlowLayout,
 * where tapping a chip removes that tag. The presenter supplies the known tags through setTags and
 * answers a send with an error, the progress overlay or questionAddedSuccessfully, which closes
 * the screen.
 */
package bi.bigroup.life.ui.main.biboard.top_questions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.feed.news.Tags;
import bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionPresenter;
import bi.bigroup.life.mvp.main.biboard.top_questions.AddQuestionView;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.ui.main.feed.news.TagsAdapter;
import bi.bigroup.life.utils.ContextUtils;
import bi.bigroup.life.utils.StringUtils;
import bi.bigroup.life.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Asking a top question: its text, up to five tags (known ones or new ones) and whether it is
 * asked anonymously.
 */
public class AddQuestionActivity extends BaseActivity implements AddQuestionView {

    @InjectPresenter
    AddQuestionPresenter mvpPresenter;

    @BindView(R.id.pb_indicator_transparent)
    ViewGroup pb_indicator_transparent;
    @BindView(R.id.et_content)
    MaterialEditText et_content;
    @BindView(R.id.et_tags)
    AutoCompleteTextView et_tags;
    @BindView(R.id.cb_anonymous)
    CheckBox cb_anonymous;
    @BindView(R.id.tags_layout)
    TagFlowLayout tags_layout;

    /**
     * Offers the known tags while the user types; its data is also used for the duplicate check in
     * onAddNewTag.
     */
    private TagsAdapter tagsAdapter;
    private TagAdapter<Tags> selectedTagsAdapter;
    /**
     * The tags that will be sent; each change is followed by notifyDataChanged so the chips are
     * redrawn.
     */
    private final List<Tags> selectedTagsList = new ArrayList<>();

    public static Intent getIntent(Context context) {
        return new Intent(context, AddQuestionActivity.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_add_question;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tagsAdapter = new TagsAdapter(this, R.layout.adapter_tags_list);
        // A picked suggestion is added as it is, with its own id.
        tagsAdapter.setCallback(this::addTag);
        // Suggestions appear after the first typed character.
        et_tags.setThreshold(1);
        et_tags.setAdapter(tagsAdapter);

        LayoutInflater inflater = LayoutInflater.from(this);
        tags_layout.setMaxSelectCount(5);
        selectedTagsAdapter = new TagAdapter<Tags>(selectedTagsList) {
            @Override
            public View getView(FlowLayout parent, int position, Tags tags) {
                // R.layout.tags_layout is the layout of a single chip; the tags_layout field
                // serves only as the parent for its layout params.
                View view = inflater.inflate(R.layout.tags_layout, tags_layout, false);
                ((TextView) view.findViewById(R.id.tv_name)).setText(tags.getName());
                return view;
            }
        };
        tags_layout.setAdapter(selectedTagsAdapter);
        tags_layout.setOnTagClickListener((view, position, parent) -> {
            // position indexes selectedTagsList directly because the chips are drawn from that
            // list in order. Returning true marks the tap as handled.
            selectedTagsList.remove(position);
            selectedTagsAdapter.notifyDataChanged();
            return true;
        });
        mvpPresenter.init(this, dataLayer);
    }

    void addTag(Tags tags) {
        selectedTagsList.add(tags);
        selectedTagsAdapter.notifyDataChanged();
        // The field is emptied for the next tag and the keyboard is hidden.
        et_tags.setText("");
        ContextUtils.hideSoftKeyboard(et_tags);
    }

    @OnClick(R.id.img_close)
    void onCloseClick() {
        finish();
    }

    @OnClick(R.id.btn_ask_question)
    void onAskQuestionClick() {
        // The text is sent as typed; any check on it is left to the presenter, which reports back
        // through showContentError or showToastError.
        mvpPresenter.addQuestion(et_content.getText().toString(), selectedTagsList, cb_anonymous.isChecked());
    }

    /**
     * A typed tag joins the selection unless it is empty or a known tag's name.
     */
    @OnClick(R.id.btn_add_new_tag)
    void onAddNewTag() {
        String enteredTag = et_tags.getText().toString();
        // Text that fails StringUtils.isStringOk is refused with a field-error toast.
        if (!StringUtils.isStringOk(enteredTag)) {
            ToastUtils.showCenteredToast(this, R.string.field_error);
            return;
        }
        // The comparison is exact and case-sensitive. With a known tag "Sport", typing "Sport" is
        // refused, while typing "sport" is added as a new tag.
        for (Tags tag : tagsAdapter.getData()) {
            if (enteredTag.equals(tag.getName())) {
                ToastUtils.showCenteredToast(this, R.string.tag_already_exist);
                return;
            }
        }
        // A new tag is built with a null id, since only its name is known.
        addTag(new Tags(null, enteredTag));
    }

    @Override
    public void setTags(List<Tags> tags) {
        // addData adds the known tags to the suggestions and to the data that the duplicate check
        // reads.
        tagsAdapter.addData(tags);
    }

    @Override
    public void showContentError(@StringRes int message) {
        et_content.setError(getString(message));
    }

    @Override
    public void showTransparentIndicator(boolean show) {
        pb_indicator_transparent.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showToastError(@StringRes int message) {
        ToastUtils.showCenteredToast(this, message);
    }

    @Override
    public void questionAddedSuccessfully() {
        ToastUtils.showCenteredToast(this, R.string.success_response);
        // The form closes once the question has been accepted.
        finish();
    }
}
