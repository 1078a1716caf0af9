package bi.bigroup.life.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Checks and requests of runtime permissions. The request result goes to the activity behind the
 * context, in onRequestPermissionsResult.
 */
public class PermissionUtils {

    /**
     * True when the app holds the permission.
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when the system would still show its prompt for the permission, i.e. the user denied it
     * before without choosing "don't ask again". False when the context has no activity.
     */
    public static boolean shouldShowRequestPermission(Context context, String permission) {
        Activity activity = findActivity(context);
        return activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * Asks for the permissions with the request code; permissions already granted come back as
     * granted at once. Does nothing when the context has no activity.
     */
    public static void reqPermissions(Context context, String[] permissions, int requestCode) {
        Activity activity = findActivity(context);
        if (activity == null || permissions == null || permissions.length == 0) return;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * True when there is at least one result and every one is PERMISSION_GRANTED.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * The activity a context stands for, unwrapping ContextWrappers, or null.
     */
    private static Activity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) return (Activity) current;
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }
}
