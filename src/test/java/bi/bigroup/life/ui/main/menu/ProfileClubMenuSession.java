/*
 * Static test helpers for the menu and profile tests. openMenu builds the main screen, waits until
 * a user is stored in preferences, and selects the menu tab, so a sign-in must come first. menuRow
 * then walks that tab's RecyclerView, row by row, until it finds a row whose title matches a
 * string resource.
 */
package bi.bigroup.life.ui.main.menu;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.ui.main.MainActivity;

import static bi.bigroup.life.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test steps of the profile, club and menu area: reaching the menu tab of the main screen.
 */
public final class ProfileClubMenuSession {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private ProfileClubMenuSession() {
    }

    /** Opens the main screen, waits for the user to load and selects the menu tab. */
    public static MainActivity openMenu() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the stored user so the tab opens only after sign-in data is in place.
        waitFor(() -> DataLayer.getInstance(RuntimeEnvironment.getApplication()).getPreferences().getUser() != null);
        activity.findViewById(R.id.tab_menu).performClick();
        // The menu's recycler_view is found only after the tab is shown, and at least one row must
        // be bound before callers look for rows.
        waitFor(() -> activity.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount() > 0);
        return activity;
    }

    /** The menu row with the given title, scrolled into view. */
    public static View menuRow(MainActivity activity, int titleRes) {
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        String title = activity.getString(titleRes);
        // Only rows in view are bound. Each position is scrolled to in turn and checked before
        // moving on.
        for (int position = 0; position < rows.getAdapter().getItemCount(); position++) {
            rows.scrollToPosition(position);
            // Forces measure and layout at the current size, then idles the main looper, so the
            // row scrolled to gets a view holder now.
            rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
            rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
            shadowOf(Looper.getMainLooper()).idle();
            // The holder can be null when the position is not laid out. That position is then
            // skipped.
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
            if (holder != null && title.contentEquals(((TextView) holder.itemView.findViewById(R.id.tv_title)).getText())) {
                return holder.itemView;
            }
        }
        // Fails the calling test with the missing title when no row matches.
        throw new AssertionError("no menu row " + title);
    }
}
