package bi.bigroup.life.utils.recycler_view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Scroll listener for paged lists: asks for the next page when the user scrolls within
 * {@link #VISIBLE_THRESHOLD} items of the end, once per page.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * How many items before the end the next page is asked for.
     */
    private static final int VISIBLE_THRESHOLD = 5;
    private static final int STARTING_PAGE_INDEX = 0;
    /**
     * Index of the page loaded last; the first page is 0.
     */
    private int currentPage = STARTING_PAGE_INDEX;
    /**
     * Item count after the last load.
     */
    private int previousTotalItemCount = 0;
    /**
     * True while waiting for the asked page to arrive.
     */
    private boolean loading = true;

    private final LinearLayoutManager layoutManager;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        onScrolled();

        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();

        // The list shrank (it was refreshed or cleared): start counting pages again.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = STARTING_PAGE_INDEX;
            previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) loading = true;
        }
        // The list grew: the page asked for has arrived.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // Near the end and not waiting: ask for the next page.
        if (!loading && lastVisibleItemPosition + VISIBLE_THRESHOLD > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    /**
     * Called on every scroll, before the check for the next page.
     */
    public abstract void onScrolled();

    /**
     * Asks for the next page.
     *
     * @param page            index of the page to load (1 for the second page)
     * @param totalItemsCount items in the list now
     * @param view            the list
     */
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
