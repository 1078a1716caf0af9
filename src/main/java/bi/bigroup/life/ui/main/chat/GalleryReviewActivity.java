/*
 * Full-screen review of the images passed in the "images" intent extra. A pager shows them one at
 * a time, and a thumbnail strip tracks and controls the pager. Tapping a thumbnail moves the
 * pager, and each page change scrolls the strip and moves its highlight, which keeps the two in
 * step. The title, start position and background choice also come from intent extras.
 */
package bi.bigroup.life.ui.main.chat;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity;

import butterknife.BindView;

import com.mzelzoghbi.zgallery.CustomViewPager;
import com.mzelzoghbi.zgallery.OnImgClick;
import com.mzelzoghbi.zgallery.entities.ZColor;

public class GalleryReviewActivity extends BaseActivity {

    Toolbar toolbar;
    GalleryViewPagerAdapter adapter;
    RecyclerView imagesHorizontalList;
    GalleryHorizontalListAdapter hAdapter;
    CustomViewPager mViewPager;
    LinearLayoutManager mLayoutManager;
    private RelativeLayout mainLayout;
    private ZColor bgColor;
    private int currentPos;

    @BindView(R.id.tv_chat_name)
    TextView tv_title;
    @BindView(R.id.iv_chat_back)
    ImageView iv_back;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_gallery_review;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // iv_back and tv_title are used right after this call, so they must already be bound when
        // it returns.
        super.onCreate(savedInstanceState);

        iv_back.setOnClickListener(v -> onBackPressed());
        tv_title.setText(getIntent().getStringExtra("title"));

        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mViewPager = (CustomViewPager) findViewById(R.id.pager);
        imagesHorizontalList = (RecyclerView) findViewById(R.id.imagesHorizontalList);
        // Falls back to 0 when the extra is missing.
        currentPos = getIntent().getIntExtra("selectedImgPos", 0);
        bgColor = (ZColor) getIntent().getSerializableExtra("bgColor");
        // Only WHITE changes the background. Any other value, or null when the extra is absent,
        // keeps the layout's own colour.
        if (bgColor == ZColor.WHITE) {
            mainLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);


        // The pager and the strip both read the same "images" extra, so page n and thumbnail n
        // show the same image.
        adapter = new GalleryViewPagerAdapter(this, getIntent().getStringArrayListExtra("images"), toolbar, imagesHorizontalList);
        mViewPager.setAdapter(adapter);

        hAdapter = new GalleryHorizontalListAdapter(this, getIntent().getStringArrayListExtra("images"), new OnImgClick() {
            @Override
            public void onClick(int position) {
                mViewPager.setCurrentItem(position, true);
            }
        });
        // With zero or one image the strip is hidden, but it is still given its manager and
        // adapter below.
        if (hAdapter.getItemCount() <= 1) {
            imagesHorizontalList.setVisibility(View.GONE);
        }
        imagesHorizontalList.setLayoutManager(mLayoutManager);
        imagesHorizontalList.setAdapter(hAdapter);
        hAdapter.notifyDataSetChanged();

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                imagesHorizontalList.smoothScrollToPosition(position);
                hAdapter.setSelectedItem(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Set directly because ViewPager does not call onPageSelected when setCurrentItem targets
        // the page it is already on, e.g. position 0 on a fresh pager, so the highlight would
        // otherwise stay unset.
        hAdapter.setSelectedItem(currentPos);
        // Jumps without animation to the start page.
        mViewPager.setCurrentItem(currentPos);
    }
}
