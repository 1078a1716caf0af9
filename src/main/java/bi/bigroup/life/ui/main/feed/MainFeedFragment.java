/*
 * Builds the feed tab: a pager of two child pages with linked tabs, plus a picture carousel of
 * popular news. onViewCreated sets up the pages and then starts the presenter. The presenter later
 * calls setPopularNews, which fills the carousel and its dot indicator and makes it visible.
 */
package bi.bigroup.life.ui.main.feed;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.feed.news.News;
import bi.bigroup.life.mvp.main.feed.MainFeedPresenter;
import bi.bigroup.life.mvp.main.feed.MainFeedView;
import bi.bigroup.life.ui.base.BaseFragment;
import bi.bigroup.life.ui.base.view_pager.ViewPagerAdapter;
import bi.bigroup.life.ui.main.biboard.BiBoardFragment;
import bi.bigroup.life.ui.main.feed.news.NewsDetailActivity;
import bi.bigroup.life.views.circle_page_indicator.CirclePageIndicator;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The feed tab of the main screen: the week's popular news as a picture carousel, and below it the
 * pages of the feed and of the BI board.
 */
public class MainFeedFragment extends BaseFragment implements MainFeedView {

    @InjectPresenter
    MainFeedPresenter mvpPresenter;

    @BindView(R.id.vp_images)
    ViewPager vp_images;
    @BindView(R.id.ci_images)
    CirclePageIndicator ci_images;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp_pager)
    ViewPager viewPager;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;

    public static MainFeedFragment newInstance() {
        return new MainFeedFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_main_feed;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {
        super.onViewCreated(savedInstanceState, view);
        // The child fragment manager keeps the two pages tied to this fragment's lifecycle.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFrag(FeedFragment.newInstance(), getString(R.string.feed_page_feed));
        adapter.addFrag(BiBoardFragment.newInstance(), getString(R.string.feed_page_bi_board));
        viewPager.setAdapter(adapter);
        tabs.setupWithViewPager(viewPager);
        // Started after the pages are in place, so later view calls find the layout ready.
        mvpPresenter.init(getContext(), dataLayer);
    }

    /**
     * Shows the cover of each news item; a tap on a cover opens that news item.
     */
    @Override
    public void setPopularNews(List<News> list) {
        // images runs parallel to list: index i is the cover of list.get(i), which the tap
        // callback relies on.
        List<String> images = new ArrayList<>();
        for (News news : list) {
            images.add(news.getImageUrl());
        }
        ViewPagerImage imagesAdapter = new ViewPagerImage(getContext(), dataLayer.getPicasso());
        imagesAdapter.addImages(images);
        // The tapped position indexes straight into list to find the news id.
        imagesAdapter.setCallback(position ->
                startActivity(NewsDetailActivity.getIntent(getContext(), list.get(position).getId())));
        vp_images.setAdapter(imagesAdapter);
        // The indicator is attached after the adapter is set, so it counts the new pages.
        ci_images.setViewPager(vp_images);
        // The carousel becomes visible only once data has arrived.
        vp_images.setVisibility(View.VISIBLE);
    }

    @Override
    public void successSent() {
    }
}
