// Stand-in for the Permissions library (nabinbhandari), which no registry here serves: only the
// members this app calls. check() calls onGranted at once when the permission is already granted;
// otherwise it asks the user through PermissionsActivity, which then calls onGranted or onDenied.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public final class Permissions {

    /** The request that PermissionsActivity is answering; only one is asked at a time. */
    static Context pendingContext;
    static PermissionHandler pendingHandler;

    private Permissions() {
    }

    /**
     * @param context    where the request comes from; an Activity, or any Context
     * @param permission the permission wanted, e.g. Manifest.permission.CALL_PHONE
     * @param rationale  shown before asking when the system says it should be, or null for none
     * @param handler    told the outcome
     */
    public static void check(Context context, String permission, String rationale, PermissionHandler handler) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            handler.onGranted();
            return;
        }
        pendingContext = context;
        pendingHandler = handler;
        Intent intent = new Intent(context, PermissionsActivity.class)
                .putExtra(PermissionsActivity.EXTRA_PERMISSION, permission)
                .putExtra(PermissionsActivity.EXTRA_RATIONALE, rationale);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
