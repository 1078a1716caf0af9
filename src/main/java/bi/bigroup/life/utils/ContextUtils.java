package bi.bigroup.life.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

/**
 * Helpers that need a Context or a View: unit conversion, the soft keyboard, focus, and a small
 * key-value store in SharedPreferences.
 */
public class ContextUtils {

    /**
     * SharedPreferences file of saveString/getString.
     */
    private static final String PREFERENCES_NAME = "bi_group_utils";

    /**
     * dp to pixels with the screen density of the context, as a float (cast to int by callers).
     */
    public static float dp2px(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * dp to whole pixels, rounded, with the density of the activity.
     */
    public static int dp2pixels(Activity activity, int dp) {
        return Math.round(dp2px(activity, dp));
    }

    /**
     * Pixels to whole dp, rounded, with the density of the activity.
     */
    public static int pixels2dp(Activity activity, int pixels) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return Math.round(pixels / metrics.density);
    }

    /**
     * Hides the soft keyboard shown for the window of the view. Does nothing for a null view.
     */
    public static void hideSoftKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Clears the focus of the view and of every view below it. Does nothing for a null view.
     */
    public static void clearFocusFromAllViews(View view) {
        if (view == null) return;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                clearFocusFromAllViews(group.getChildAt(i));
            }
        }
        view.clearFocus();
    }

    /**
     * Stores a string under the key (a null value removes the key).
     */
    public static void saveString(Context context, String key, String value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }

    /**
     * The string stored under the key, or null when there is none.
     */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
