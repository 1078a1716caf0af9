package bi.bigroup.life.ui.main.employees;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.cache.preferences.Preferences;
import bi.bigroup.life.ui.main.MainActivity;

import static bi.bigroup.life.Screens.texts;
import static bi.bigroup.life.Screens.waitFor;

/**
 * What the employees tests share: opening the employees tab of the main screen, finding its pages
 * and reading what a list shows.
 */
final class EmployeesTestSupport {

    private EmployeesTestSupport() {
    }

    static Preferences preferences() {
        return DataLayer.getInstance(RuntimeEnvironment.getApplication()).getPreferences();
    }

    /** The main screen, once it has cached the signed-in user's profile. */
    static MainActivity openMain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> preferences().getUser() != null);
        return activity;
    }

    /** Taps the employees tab and returns its page. */
    static EmployeesFragment openEmployeesTab(MainActivity activity) {
        activity.onEmployeesTabsSelect();
        return (EmployeesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_page_content);
    }

    /** The child fragment of that class, once the pager has made it. */
    static <T extends Fragment> T child(Fragment parent, Class<T> type) throws Exception {
        waitFor(() -> find(parent.getChildFragmentManager(), type) != null
                && find(parent.getChildFragmentManager(), type).getView() != null);
        return find(parent.getChildFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The rows of the list that show the text. */
    static View row(RecyclerView list, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (texts(child).contains(text)) return child;
        }
        return null;
    }

    /** The texts the list shows, row by row. */
    static List<String> listTexts(RecyclerView list) {
        layOut(list);
        return texts(list);
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }
}
