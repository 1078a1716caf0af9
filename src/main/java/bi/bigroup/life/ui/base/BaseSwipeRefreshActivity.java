/*
 * Adds an optional list and pull-to-refresh to BaseActivity. The views are bound during
 * super.onCreate; after that, a pull calls the subclass's swipeToRefresh, and showRefreshLoading
 * drives the spinner. Subclasses call configureRecyclerView to give the list its layout manager.
 */
package bi.bigroup.life.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import bi.bigroup.life.mvp.BaseSwipeRefreshMvpView;

/**
 * A screen with a list (recycler_view) under an optional pull-to-refresh (swipe_refresh_layout).
 */
public abstract class BaseSwipeRefreshActivity extends BaseActivity implements BaseSwipeRefreshMvpView {

    @Nullable
    protected RecyclerView recycler_view;

    @Nullable
    protected SwipeRefreshLayout swipeRefreshLayout;

    protected LinearLayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which binds swipeRefreshLayout. Before it the field is still
        // null and no listener would be set.
        if (swipeRefreshLayout != null) swipeRefreshLayout.setOnRefreshListener(this::swipeToRefresh);
    }

    protected void configureRecyclerView() {
        // mLayoutManager is created even when the list is absent, so it is null only until this
        // method runs.
        mLayoutManager = new LinearLayoutManager(this);
        if (recycler_view != null) recycler_view.setLayoutManager(mLayoutManager);
    }

    protected abstract void swipeToRefresh();

    @Override
    public void showRefreshLoading(boolean isLoading) {
        // Does nothing when the layout has no pull-to-refresh.
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(isLoading);
    }
}
