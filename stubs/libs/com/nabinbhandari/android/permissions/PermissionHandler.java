// Stand-in for the Permissions library (nabinbhandari), which no registry here serves: only the
// members this app calls. Told whether a permission asked for through Permissions.check was granted.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public abstract class PermissionHandler {

    public abstract void onGranted();

    /** Called with the permissions the user refused. Only logs them unless overridden. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Log.w("Permissions", "denied: " + deniedPermissions);
    }
}
