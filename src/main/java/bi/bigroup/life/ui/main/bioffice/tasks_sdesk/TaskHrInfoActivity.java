/*
 * Shows read-only details of one document: topic, organization, start and end dates, vacation type
 * and three person names. getIntent stores the document in a static field and returns a plain
 * Intent. onCreate closes the screen when that field is empty; otherwise it enables
 * swipe-to-close, registers this activity as the gallery's full-screen image loader and fills the
 * views. Because the document is passed through a static field and not through the Intent, the
 * last getIntent call decides what every later instance shows. The two image loaders fetch gallery
 * pictures with Picasso.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.Documents;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.views.fonts.TextViewRobotoMedium;

import butterknife.BindView;
import butterknife.OnClick;

import com.etiennelawlor.imagegallery.library.activities.FullScreenImageGalleryActivity;
import com.etiennelawlor.imagegallery.library.adapters.FullScreenImageGalleryAdapter;
import com.etiennelawlor.imagegallery.library.adapters.ImageGalleryAdapter;
import com.r0adkll.slidr.Slidr;
import com.squareup.picasso.Picasso;

public class TaskHrInfoActivity extends BaseActivity implements TaskInfoImagesAdapter.ItemClickListener, FullScreenImageGalleryAdapter.FullScreenImageLoader, ImageGalleryAdapter.ImageThumbnailLoader {

    @BindView(R.id.et_title)
    TextViewRobotoMedium et_title;
    @BindView(R.id.tv_organization)
    TextViewRobotoMedium tv_organization;
    @BindView(R.id.et_start_date)
    TextViewRobotoMedium et_start_date;
    @BindView(R.id.et_end_date)
    TextViewRobotoMedium et_end_date;
    @BindView(R.id.tv_vacation_type)
    TextViewRobotoMedium tv_vacation_type;
    @BindView(R.id.tv_hr)
    TextViewRobotoMedium tv_hr;
    @BindView(R.id.tv_chief)
    TextViewRobotoMedium tv_chief;
    @BindView(R.id.tv_adm)
    TextViewRobotoMedium tv_adm;
    /**
     * Holds the last document passed to getIntent and is shared by all instances. It is not saved
     * in the Intent extras or in savedInstanceState, so it is empty in a newly started process.
     */
    static Documents taskInfo;

    /**
     * The returned Intent carries no extras; the document reaches the activity only through
     * taskInfo.
     */
    public static Intent getIntent(Context context, Documents task) {
        taskInfo = task;
        Intent intent = new Intent(context, TaskHrInfoActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() alone would not stop onCreate, so the return keeps the code below from running
        // on a null document.
        if (taskInfo == null) {
            finish();
            return;
        }

        // Lets the user close the screen by swiping it away.
        Slidr.attach(this);

        // The full-screen gallery will call loadFullScreenImage below to draw each picture.
        FullScreenImageGalleryActivity.setFullScreenImageLoader(this);
        // Reads taskInfo directly; opening the screen without getIntent closes it above.
        showTaskInfo();

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_show_task_hr;
    }


    @OnClick(R.id.img_close)
    void onCloseClick() {
        finish();
    }

    public void showTaskInfo() {

        et_title.setText(taskInfo.getTopic());
        tv_organization.setText(taskInfo.getOrganiztionName());

        // The two dates are produced from a Context argument; the other fields are plain getters.
        et_start_date.setText(taskInfo.getStartDate(this));
        et_end_date.setText(taskInfo.getEndDate(this));
        tv_vacation_type.setText(taskInfo.getVacationName());
        tv_hr.setText(taskInfo.getHrFullName());
        tv_chief.setText(taskInfo.getFunctonalHeadFullName());
        tv_adm.setText(taskInfo.getAdministrativeFullName());
    }

    @Override
    public void onItemClick(View view, int position) {
    }
    @Override
    public void loadFullScreenImage(ImageView iv, String imageUrl, int width, LinearLayout bgLinearLayout) {
        // TextUtils.isEmpty is true for both null and "", so either one clears the ImageView
        // instead of starting a load.
        if (!TextUtils.isEmpty(imageUrl)) {
            // resize(width, 0) scales to the given width and keeps the aspect ratio: width 1080 on
            // a 2000x1000 image gives 1080x540.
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
        if (!TextUtils.isEmpty(imageUrl)) {
            // centerCrop fills the square and trims the overflow: dimension 200 on a 400x300 image
            // scales it to 267x200, then crops it to 200x200.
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
