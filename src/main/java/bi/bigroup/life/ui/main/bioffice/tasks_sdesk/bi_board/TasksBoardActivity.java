/*
 * Shows one board as tabs, one tab per column, with each page a TasksBoardFragment for that
 * column. The board id arrives through the static boardId field set by getIntent and is kept in
 * the saved instance state. onCreate and onResume both ask the presenter for the column names, and
 * the presenter's getBoardNames callback rebuilds the pager and the tab listener from the returned
 * list. columnName follows the selected tab and is read through getColumnName.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.boards.Boards;
import bi.bigroup.life.mvp.main.bioffice.tasks_board.TasksBoardPresenter;
import bi.bigroup.life.mvp.main.bioffice.tasks_board.TasksBoardView;
import bi.bigroup.life.ui.base.BaseFragmentActivity;
import bi.bigroup.life.ui.base.view_pager.ViewPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

public class TasksBoardActivity extends BaseFragmentActivity implements TasksBoardView {

    @InjectPresenter
    TasksBoardPresenter mvpPresenter;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp_pager)
    ViewPager viewPager;
    /**
     * Stays empty until a tab is selected; getColumnName returns it as it is.
     */
    String columnName = "";
    private static final String KEY_BOARD_ID = "board_id";
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * Static, so the value set in getIntent is still there when onCreate runs, and all instances
     * share it; the most recent getIntent call wins.
     */
    public static String boardId;
    public static Intent getIntent(Context context, String boardIdCallback) {
        boardId = boardIdCallback;
        return new Intent(context, TasksBoardActivity.class);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the id lets onCreate restore it after process recreation, when the static field
        // is null again.
        outState.putString(KEY_BOARD_ID, boardId);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_tasks_board;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored state overrides whatever the static field currently holds.
        if (savedInstanceState != null) {
            boardId = savedInstanceState.getString(KEY_BOARD_ID);
        }
        // init must come before getBoardNames so the presenter has its context and data layer when
        // it starts loading.
        mvpPresenter.init(this, dataLayer);
        mvpPresenter.getBoardNames(boardId);
    }

    @OnClick(R.id.img_close)
    void onCloseClick() {
        finish();
    }

    public String getColumnName() {
        return columnName;
    }

    private void configureViewPager(List<Boards> boards) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        tabs.setupWithViewPager(viewPager);
        // Each column gets its own page, titled with the column name; columns A and B give two
        // fragments titled A and B.
        for (int i = 0; i < boards.size(); i++) {
            adapter.addFrag(TasksBoardFragment.newInstance(boardId, boards.get(i).getName()), boards.get(i).getName());
            adapter.notifyDataSetChanged();
        }

        // Removing the previous listener keeps listeners from piling up when board names arrive
        // again, as they do on every onResume.
        if (tabSelectedListener != null) {
            tabs.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected position indexes the same boards list the pages were built from, so
                // tab i maps to column i.
                columnName = boards.get(tabs.getSelectedTabPosition()).getName();
                TasksBoardFragment.newInstance(boardId, boards.get(tabs.getSelectedTabPosition()).getName());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabs.addOnTabSelectedListener(tabSelectedListener);
        // All other pages are kept alive: with 4 columns the limit is 3, so no column fragment is
        // destroyed while the user swipes.
        viewPager.setOffscreenPageLimit(boards.size() - 1);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void showTransparentIndicator(boolean show) {
        pb_indicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getBoardNames(List<Boards> boardNames) {
        configureViewPager(boardNames);
    }

    @Override
    public void showLoadingItemIndicator(boolean show) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Names are requested again on each resume, so the tabs are rebuilt from the current
        // columns when the user returns to the screen.
        mvpPresenter.getBoardNames(boardId);
    }
}
