/*
 * Builds a new questionnaire across three tabbed pages, general, media and questions, held in a
 * ViewPager linked to a TabLayout. The views are looked up through ButterKnife annotations, and
 * the close button is wired the same way.
 */
package bi.bigroup.life.ui.main.feed.questionnaires;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity;
import bi.bigroup.life.ui.base.view_pager.ViewPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * New questionnaire: its general page (dates, performer, participants), its media page (cover or
 * images) and its questions page, as tabs.
 */
public class NewQuestionneaireActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.pb_indicator)
    ViewGroup pb_indicator_transparent;

    public static Intent getIntent(Context context) {
        return new Intent(context, NewQuestionneaireActivity.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_new_questionnaire;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Only GeneralFragment is given the activity as an argument.
        adapter.addFrag(GeneralFragment.newInstance(this), getString(R.string.sq_tab_general));
        adapter.addFrag(MediaFragment.newInstance(), getString(R.string.sq_tab_media));
        adapter.addFrag(QuestionsFragmnet.newInstance(), getString(R.string.sq_tab_questions));
        // With three pages, an offscreen limit of 2 keeps every page alive from any tab, so input
        // on one page survives switching to the others.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // Tab titles come from the titles given to addFrag.
        tabs.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.img_close)
    void onCloseClick() {
        finish();
    }
}
