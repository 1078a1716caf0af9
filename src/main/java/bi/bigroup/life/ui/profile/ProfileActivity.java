/*
 * Hosts five profile tabs in a ViewPager linked to a TabLayout, opening on the tab named by an
 * intent extra. It also overlays a full-size avatar in user_photo_container. The overlay is filled
 * either from a fragment's ImageView through onFullImageView or from a URL through showFullAvatar.
 * Back hides the overlay before it leaves the screen.
 */
package bi.bigroup.life.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import bi.bigroup.life.R;
import bi.bigroup.life.mvp.profile.ProfilePresenter;
import bi.bigroup.life.mvp.profile.ProfileView;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.ui.base.view_pager.ViewPagerAdapter;
import bi.bigroup.life.ui.profile.advantages.AdvantagesFragment;
import bi.bigroup.life.ui.profile.biclub.BiClubFragment;
import bi.bigroup.life.ui.profile.plans.PlansFragment;
import bi.bigroup.life.ui.profile.profile_data.ProfileDataFragment;
import bi.bigroup.life.ui.profile.results.ResultsFragment;

/**
 * The signed-in user's profile: tabs for the personal data, plans, advantages, results and the
 * BI Club card, and the avatar shown full-size over them.
 */
public class ProfileActivity extends BaseActivity implements ProfileView, ProfileFragmentCallbacks {

    /**
     * The BI Club page's index is that of the fifth addFrag call in onCreate, counted from 0, so
     * this value has to change if the tab order does.
     */
    public static final int TAB_BI_CLUB = 4;
    /**
     * Names the intent extra that holds the starting tab index; when it is missing the pager opens
     * at 0, the personal data tab.
     */
    private static final String KEY_TAB = "tab";

    @InjectPresenter
    ProfilePresenter mvpPresenter;

    TabLayout tabs;
    ViewPager viewPager;
    ImageView img_expanded;
    ImageView iv_toolbar_back;
    RelativeLayout user_photo_container;

    public static Intent getIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }

    /**
     * Opens the profile on the given tab, e.g. TAB_BI_CLUB.
     */
    public static Intent getIntent(Context context, int tab) {
        return getIntent(context).putExtra(KEY_TAB, tab);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpPresenter.init(this, dataLayer);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(ProfileDataFragment.newInstance(), getString(R.string.profile_tab_data));
        adapter.addFrag(PlansFragment.newInstance(), getString(R.string.profile_tab_plans));
        adapter.addFrag(AdvantagesFragment.newInstance(), getString(R.string.profile_tab_advantages));
        adapter.addFrag(ResultsFragment.newInstance(), getString(R.string.profile_tab_results));
        adapter.addFrag(BiClubFragment.newInstance(), getString(R.string.profile_tab_bi_club));
        viewPager.setAdapter(adapter);
        // The off-screen limit equals the page count, so all five fragments stay alive and
        // switching tabs never recreates them.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // setupWithViewPager reads the pages from the adapter, so it has to follow setAdapter.
        tabs.setupWithViewPager(viewPager);
        // For example, getIntent(context, TAB_BI_CLUB) selects page 4; ViewPager clamps an index
        // beyond the last page to the last one.
        viewPager.setCurrentItem(getIntent().getIntExtra(KEY_TAB, 0));
    }

    @Override
    public void onFullImageView(ImageView view) {
        // Reuses the drawable the fragment has already loaded, so the overlay appears without a
        // new image request.
        img_expanded.setImageDrawable(view.getDrawable());
        user_photo_container.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFullAvatar(String urlValue) {
        // Loads through the shared Picasso instance; the overlay becomes visible at once, before
        // the image may have arrived.
        dataLayer.getPicasso().load(urlValue).into(img_expanded);
        user_photo_container.setVisibility(View.VISIBLE);
    }

    void onCloseImage() {
        user_photo_container.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open avatar overlay, and only when the overlay is hidden does it
        // close the activity.
        if (user_photo_container.getVisibility() == View.VISIBLE) {
            onCloseImage();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onAuthorizationSuccess() {
    }
}
