// Stand-in for the Permissions library (nabinbhandari), which no registry here serves: the
// invisible activity that Permissions.check starts to ask for a permission. It shows the rationale
// first when there is one and the system says to, asks, reports the answer to the pending
// PermissionHandler, and finishes.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;

public class PermissionsActivity extends Activity {

    static final String EXTRA_PERMISSION = "permission";
    static final String EXTRA_RATIONALE = "rationale";

    private static final int REQUEST_CODE = 6937;

    private String permission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permission = getIntent().getStringExtra(EXTRA_PERMISSION);
        if (permission == null || Permissions.pendingHandler == null) {
            finish();
            return;
        }
        if (savedInstanceState != null) {
            // The request is already on screen; its answer comes to onRequestPermissionsResult.
            return;
        }
        String rationale = getIntent().getStringExtra(EXTRA_RATIONALE);
        if (rationale != null && ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            request();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            report(false);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            report(false);
                        }
                    })
                    .show();
        } else {
            request();
        }
    }

    private void request() {
        ActivityCompat.requestPermissions(this, new String[] {permission}, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            report(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    private void report(boolean granted) {
        PermissionHandler handler = Permissions.pendingHandler;
        Context context = Permissions.pendingContext;
        Permissions.pendingHandler = null;
        Permissions.pendingContext = null;
        finish();
        if (handler == null) {
            return;
        }
        if (granted) {
            handler.onGranted();
        } else {
            ArrayList<String> denied = new ArrayList<>();
            denied.add(permission);
            handler.onDenied(context != null ? context : this, denied);
        }
    }
}
