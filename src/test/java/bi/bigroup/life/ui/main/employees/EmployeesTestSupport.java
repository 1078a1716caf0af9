package bi.bigroup.life.ui.main.employees;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.data.cache.preferences.Preferences;
import bi.bigroup.life.data.params.auth.AuthParams;
import bi.bigroup.life.ui.main.MainActivity;

import static bi.bigroup.life.Screens.waitFor;

/**
 * What the employees tests share: signing in as the login screen does, opening the employees tab
 * of the main screen, finding its pages and reading what a screen shows.
 */
final class EmployeesTestSupport {

    private EmployeesTestSupport() {
    }

    static Preferences preferences() {
        return DataLayer.getInstance(RuntimeEnvironment.getApplication()).getPreferences();
    }

    /** Stores a session that the backend issued, as the login screen does. */
    static void signIn(String login, String password) {
        AuthParams params = new AuthParams();
        params.login = login;
        params.password = password;
        preferences().setAuth(DataLayer.getInstance(RuntimeEnvironment.getApplication()).getApi()
                .signIn(params).toBlocking().single());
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

    /** The texts of the shown text views under the view, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The rows of the list that show the text. */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (texts(child).contains(text)) return child;
        }
        return null;
    }

    /** The texts the list shows, row by row. */
    static List<String> listTexts(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return texts(list);
    }
}
