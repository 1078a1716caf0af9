package bi.bigroup.life.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short messages to the user. Calls from a background thread are posted to the main thread.
 */
public class ToastUtils {

    /**
     * A short toast with the text.
     */
    public static void showToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT, false);
    }

    /**
     * A short toast with the string resource.
     */
    public static void showToast(Context context, @StringRes int textResId) {
        show(context, context.getString(textResId), Toast.LENGTH_SHORT, false);
    }

    /**
     * A short toast with the string resource, in the middle of the screen.
     */
    public static void showCenteredToast(Context context, @StringRes int textResId) {
        show(context, context.getString(textResId), Toast.LENGTH_SHORT, true);
    }

    /**
     * A toast with the text in the middle of the screen; duration is Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void showCenteredToast(Context context, String text, int duration) {
        show(context, text, duration, true);
    }

    private static void show(Context context, String text, int duration, boolean centered) {
        if (context == null) return;
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable showToast = () -> {
            Toast toast = Toast.makeText(appContext, text, duration);
            if (centered) toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(showToast);
        }
    }
}
