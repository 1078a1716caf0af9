/*
 * Shows four fixed icons, each opening a separate app. onViewCreated sets their drawables. Each
 * click handler asks the package manager for that app's launch intent and starts it. A
 * NullPointerException on that path sends the user to the app's market: listing instead, and if
 * nothing handles that either, the tap does nothing.
 */
package bi.bigroup.life.ui.main.menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class SystemsFragment extends BaseFragment {
    /**
     * Factory used in place of a direct constructor call. It takes no arguments.
     */
    public static SystemsFragment newInstance(){
        return new SystemsFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frg_systems;
    }

    @BindView(R.id.img_clients)
    ImageView imgClients;
    @BindView(R.id.img_partners)
    ImageView imgPartners;
    @BindView(R.id.img_park)
    ImageView img_park;
    @BindView(R.id.img_qq)
    ImageView img_qq;

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {
        // The images are set in code rather than in the layout.
        imgClients.setImageResource(R.drawable.ic_clients);

        imgPartners.setImageResource(R.drawable.ic_partners);

        img_park.setImageResource(R.drawable.ic_park);

        img_qq.setImageResource(R.drawable.qq);
    }

    @OnClick(R.id.img_clients)
    void onClickClients(){
        try {
            // getLaunchIntentForPackage returns null when the package is not installed. The
            // resulting NullPointerException, like one from a null getContext(), leads to the
            // store fallback.
            startActivity(getContext().getPackageManager().getLaunchIntentForPackage("com.zerotoonelabs.bigroup"));
        } catch ( NullPointerException e ) {
            try {
                // A market: URI is handled by a store app. If none is present,
                // ActivityNotFoundException is swallowed.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zerotoonelabs.bigroup")));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    @OnClick(R.id.img_partners)
    void onClickPartners(){
        try {
            startActivity(getContext().getPackageManager().getLaunchIntentForPackage("kz.pandamobile.bipartners"));
        } catch ( NullPointerException e ) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=kz.pandamobile.bipartners")));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    @OnClick(R.id.img_park)
    void onClickPark(){
        try {
            startActivity(getContext().getPackageManager().getLaunchIntentForPackage("kz.otgroup.bipark"));
        } catch ( NullPointerException e ) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=kz.otgroup.bipark")));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    @OnClick(R.id.img_qq)
    void onClickQQ(){
        try {
            startActivity(getContext().getPackageManager().getLaunchIntentForPackage("com.biinnovation.qualitycontrol"));
        } catch ( NullPointerException e ) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.biinnovation.qualitycontrol")));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
