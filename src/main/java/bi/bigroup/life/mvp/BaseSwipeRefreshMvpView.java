/*
 * Adds a swipe-refresh loading toggle to the base view callbacks.
 */
package bi.bigroup.life.mvp;

public interface BaseSwipeRefreshMvpView extends BaseMvpView{
    void showRefreshLoading(boolean isLoading);
}
