/*
 * Shows one task's details: title, status, end date, author, type, description, number, a row of
 * person tags and a four-column grid of attachment images. getIntent puts the task id and inbox
 * flag both in static fields and in Intent extras. onCreate gives the presenter this view and the
 * data layer, takes the id from the extras when present and asks the presenter for the task. The
 * presenter replies through showTaskInfo, which fills the views and builds both adapters. Tapping
 * an attachment opens the library's full-screen gallery at that image, and this activity supplies
 * the Picasso loading for it.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;
import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.TaskInfoPresenter;
import bi.bigroup.life.mvp.main.bioffice.tasks_sdesk.TaskInfoView;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.views.fonts.TextViewRobotoMedium;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.etiennelawlor.imagegallery.library.activities.FullScreenImageGalleryActivity;
import com.etiennelawlor.imagegallery.library.adapters.FullScreenImageGalleryAdapter;
import com.etiennelawlor.imagegallery.library.adapters.ImageGalleryAdapter;
import com.r0adkll.slidr.Slidr;
import com.squareup.picasso.Picasso;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TaskInfoActivity extends BaseActivity implements TaskInfoView, TaskInfoImagesAdapter.ItemClickListener,
        FullScreenImageGalleryAdapter.FullScreenImageLoader, ImageGalleryAdapter.ImageThumbnailLoader {

    @BindView(R.id.et_title)
    TextViewRobotoMedium et_title;
    @BindView(R.id.status)
    TextViewRobotoMedium status;
    @BindView(R.id.et_end_date)
    TextViewRobotoMedium et_end_date;
    @BindView(R.id.et_performer)
    TextViewRobotoMedium et_performer;
    @BindView(R.id.et_task_type)
    TextViewRobotoMedium et_task_type;
    @BindView(R.id.et_content)
    TextViewRobotoMedium et_content;
    @BindView(R.id.tv_number)
    TextViewRobotoMedium tv_number;
    @BindView(R.id.participants_layout)
    TagFlowLayout participants_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Full names of the participants followed by the executor's name, rebuilt on each showTaskInfo
     * call.
     */
    private List<String> selectedTaskList;
    private TagAdapter<String> selectedUsersAdapter;

    @InjectPresenter
    TaskInfoPresenter mvpPresenter;

    public TaskInfoImagesAdapter mAdapter;
    /**
     * Attachment stream ids used as image URLs. The grid adapter and the gallery Intent receive
     * this same list object, so a grid position points to the same image in the gallery.
     */
    ArrayList<String> data = new ArrayList<>();

    /**
     * Set by getIntent and refreshed from the Intent extras in onCreate. These fields are shared by
     * all instances.
     */
    static String taskId;
    static boolean isInbox;

    /**
     * The values are also put on the Intent as extras, so onCreate can restore them after the
     * process is recreated.
     */
    public static Intent getIntent(Context context, String id, boolean isInbox_) {
        taskId = id;
        isInbox = isInbox_;
        Intent intent = new Intent(context, TaskInfoActivity.class);
        intent.putExtra("taskId", id);
        intent.putExtra("isInbox", isInbox_);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Slidr.attach(this);

        mvpPresenter.init(this, dataLayer);
        // Extras take priority over the static values. Without extras, the values from the last
        // getIntent call are used. A missing isInbox extra reads as false.
        if (getIntent().hasExtra("taskId")) {
            taskId = getIntent().getStringExtra("taskId");
            isInbox = getIntent().getBooleanExtra("isInbox", false);
        }
        mvpPresenter.getTaskInfo(taskId);

        FullScreenImageGalleryActivity.setFullScreenImageLoader(this);

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_show_task;
    }

    @OnClick(R.id.img_close)
    void onCloseClick() {
        finish();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void showTaskInfo(TaskInfo response, List<TaskInfo.Labels> labels) {
        selectedTaskList = new ArrayList<>();

        // Gives one tag per participant plus one for the executor, e.g. 2 participants produce 3
        // tags with the executor last.
        int participant_size = response.getParticipants().size();
        if (participant_size > 0) {
            for (int i = 0; i < response.getParticipants().size(); i++) {
                selectedTaskList.add(response.getParticipants().get(i).getFullname());
            }
        }
        selectedTaskList.add(response.getExecutorName());
        LayoutInflater mInflater = LayoutInflater.from(this);

        et_title.setText(response.getTopic());
        status.setText(response.getStatusCode());
        et_end_date.setText(response.getEndDate());
        et_performer.setText(response.getAuthorName());
        // The number gets a "№" prefix, so 42 is shown as №42.
        tv_number.setText("№" + response.getNumber());

        // Inside getView, the parameter named response is the tag's name string, not the TaskInfo;
        // it shadows the outer variable.
        selectedUsersAdapter = new TagAdapter<String>(selectedTaskList) {
            @Override
            public View getView(FlowLayout parent, int position, String response) {
                // attachToRoot is false because the flow layout adds the returned view itself.
                View selected_users = mInflater.inflate(R.layout.tags_layout, participants_layout, false);
                TextView tv_name = selected_users.findViewById(R.id.tv_name);
                tv_name.setText(response);
                return selected_users;
            }
        };

        participants_layout.setAdapter(selectedUsersAdapter);

        // Type 10 selects the first label; any other value, including 0, selects the second.
        if (response.getType() == 10) {
            et_task_type.setText("На исполнение");
        } else {
            et_task_type.setText("На согласование");
        }

        et_content.setText(response.getDescription());
        // Stream ids are added in attachment order, so grid position i shows attachment i.
        for (int i = 0; i < response.getAttachments().size(); i++) {
            data.add(response.getAttachments().get(i).getStreamId());
        }

        // Four columns, so 6 attachments fill one row of 4 and one of 2.
        recycler_view.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new TaskInfoImagesAdapter(this, data);
        mAdapter.setClickListener(this);
        recycler_view.setAdapter(mAdapter);

    }

    @Override
    public void selectMultipleImages() {

    }

    @Override
    public void selectMultipleFiles() {

    }

    @Override
    public void onItemClick(View view, int position) {

        // The gallery receives the whole id list and starts at the tapped position, so the user
        // can page through to the other attachments.
        Intent intent1 = new Intent(this, FullScreenImageGalleryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("KEY_IMAGES", data);
        bundle.putInt("KEY_POSITION", position);
        intent1.putExtras(bundle);

        startActivity(intent1);
    }

    @Override
    public void loadFullScreenImage(ImageView iv, String imageUrl, int width, LinearLayout bgLinearLayout) {

        // A null or empty URL clears the view instead of loading; a zero height in resize keeps
        // the aspect ratio at the given width.
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(iv.getContext())
                    .load(imageUrl)
                    .resize(width, 0)
                    .into(iv);
        } else {
            iv.setImageDrawable(null);
        }
    }

    @Override
    public void loadImageThumbnail(ImageView iv, String imageUrl, int dimension) {
        // Thumbnails are scaled to cover a square of the given size, then trimmed to it.
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(iv.getContext())
                    .load(imageUrl)
                    .resize(dimension, dimension)
                    .centerCrop()
                    .into(iv);
        } else {
            iv.setImageDrawable(null);
        }
    }

    @Override
    public void showRequestPermissionDialog(boolean isAttached) {

    }
}
