/*
 * Shows the installed version name and, from onUpdate, opens this application's store listing so
 * the user can get the newer release.
 */
package bi.bigroup.life.ui.main;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import bi.bigroup.life.BuildConfig;
import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity;

/**
 * Tells which version is installed and sends the user to the store for the newer one.
 */
public class UpdateActivity extends BaseActivity {

    TextView tv_version;

    public static Intent getIntent(Context context) {
        return new Intent(context, UpdateActivity.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_update;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The format string receives BuildConfig.VERSION_NAME as its argument.
        tv_version.setText(getString(R.string.update_current_version, BuildConfig.VERSION_NAME));
    }

    void onUpdate() {
        try {
            // The market: scheme opens the store app directly at this package id. When no app
            // handles it, startActivity throws ActivityNotFoundException and the same listing is
            // opened as a web page instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID)));
        }
    }
}
