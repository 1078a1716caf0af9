/*
 * Shows one BI Club partner: logo, organisation, field of activity, cities, discount and name,
 * plus a WebView map page loaded from app assets. The partner arrives through the static
 * biCLubPartner field that getIntent fills, not through Intent extras. So getIntent must be called
 * before the activity starts, and a later call replaces the partner. getMarkersArray, jsNumber and
 * jsString turn markers into a JavaScript snippet that showMarkers runs in the map page after a
 * delay, and MarkerWebInterface is the object the page can call back as android_callback.
 */
package bi.bigroup.life.ui.profile.biclub;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.user.biClub.BiCLubPartners;
import bi.bigroup.life.data.models.user.biClub.Marker;
import bi.bigroup.life.ui.base.BaseFragmentActivity;
import bi.bigroup.life.ui.main.MainActivity;
import bi.bigroup.life.utils.picasso.PicassoUtils;
import bi.bigroup.life.views.RoundedImageView;
import bi.bigroup.life.views.fonts.TextViewRobotoMedium;
import bi.bigroup.life.views.fonts.TextViewRobotoRegular;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.List;

public class BiClubPartnerDetailsActivity extends BaseFragmentActivity {
    static BiCLubPartners biCLubPartner;

    private Picasso picasso;
    @BindView(R.id.img_avatar)
    RoundedImageView img_avatar;
    @BindView(R.id.tv_username)
    TextViewRobotoMedium tv_username;
    @BindView(R.id.tv_address)
    TextViewRobotoRegular tv_address;
    @BindView(R.id.tv_service)
    TextViewRobotoRegular tv_service;
    @BindView(R.id.tv_subhead_top)
    TextViewRobotoMedium tv_subhead_top;
    @BindView(R.id.tv_name)
    TextViewRobotoMedium tv_name;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.imageView5)
    WebView webView;//карта

    /**
     * Returns a plain Intent; the partner itself is only stored in the static field, which every
     * instance of the activity shares.
     */
    public static Intent getIntent(Context context, BiCLubPartners biCLubPartners) {
        biCLubPartner = new BiCLubPartners();
        Intent in = new Intent(context, BiClubPartnerDetailsActivity.class);
        biCLubPartner = biCLubPartners;
        return in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.picasso = dataLayer.getPicasso();

        // With no partner stored in this process there is nothing to show, so the activity closes
        // before any view is touched.
        if (biCLubPartner == null) {
            finish();
            return;
        }
        configureView();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_biclub_partner_details;
    }

    //-----------------------------------------------------------------------------------------------
    //-------------------------------------Configure View--------------------------------------------
    //-----------------------------------------------------------------------------------------------
    public void configureView() {

        // Map
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript is enabled before the page loads so that its map script can run.
        webView.loadUrl("file:///android_asset/map_api.html");
        webView.addJavascriptInterface(new MarkerWebInterface(this), "android_callback");
        PicassoUtils.showAvatar(picasso, img_avatar, biCLubPartner.getLogoStreamId(), R.color.press_service);
        tv_username.setText(biCLubPartner.getOrganization());
        SpannableString ss1 = new SpannableString(biCLubPartner.getWeb());
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(biCLubPartner.getWeb())));
            }
        };
        ss1.setSpan(clickableSpan1, ss1.length(), ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_service.setText(biCLubPartner.getActivityField());
        tv_address.setText(biCLubPartner.getCities());
        // The discount is compared with the text "null", not with a null reference: e.g. 15 shows
        // "-15%", while "null" shows only "-%".
        if (!"null".equals(biCLubPartner.getDiscount())) {
            tv_subhead_top.setText("-" + biCLubPartner.getDiscount() + "%");
        } else {
            tv_subhead_top.setText("-" + "%");
        }
        tv_name.setText(biCLubPartner.getName());
        // Each scroll change sets the map to full width and a height of 600 px.
        scroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                resizeMap();
            }
        });

        initClickListeners();
    }

    //------------------Close Activity------------------//
    @OnClick(R.id.img_close)
    void onCloseClick() {
        // Closing goes to MainActivity instead of going back, then finishes this screen.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void showMarkers(List<Marker> ordersList) {
        // The script runs 1500 ms after the call, on the thread whose looper created the Handler.
        // evaluateJavascript needs API 19, so older versions use a javascript: URL instead.
        new Handler().postDelayed(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(prepareMarkerMessage(ordersList), null);
            } else {
                webView.loadUrl("javascript: " + prepareMarkerMessage(ordersList));
            }
        }, 1500);
    }

    public void resizeMap() {
        webView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
    }


    private String prepareMarkerMessage(List<Marker> ordersList) {
        // Defines markers, declares lat and lon without values, then calls the page's
        // setMarkersAndAvatar with markers and three nulls.
        String stringBuilder = getMarkersArray(ordersList) +
                "var lat; " +
                "var lon; " +
               "setMarkersAndAvatar(markers, null, null, null);";
        return stringBuilder;
    }

    /**
     * Builds one row per marker in the form [lat, lon, ids]. For example, a first marker with lat
     * "43.2", lon "76.9" and filial ids "5,7" adds markers[0][0] = 43.2;markers[0][1] =
     * 76.9;markers[0][2] = ['5','7']; after the array setup. An empty list yields an array of
     * length 0.
     */
    public static StringBuilder getMarkersArray(List<Marker> ordersList) {

        int len = ordersList.size();
        StringBuilder result = new StringBuilder("var markers = new Array(" + len + ");");
        result.append("for (var i = 0; i < " + len + "; i++) {markers[i] = new Array(3);} ");

        for (int i = 0; i != ordersList.size(); i++) {
            result.append("markers[" + i + "][0] = " + jsNumber(ordersList.get(i).getLat()) + ";");
            result.append("markers[" + i + "][1] = " + jsNumber(ordersList.get(i).getLon()) + ";");
            // The substring spans the whole string. An empty id string splits into one empty
            // entry, giving [''], and a null one throws.
            String str = ordersList.get(i).getFilialIDs().substring(0, ordersList.get(i).getFilialIDs().length());
            String[] pairs = str.split(",");
            result.append("markers[" + i + "][2] = [");
            for (int j = 0; j < pairs.length; j++) {
                result.append("'" + jsString(pairs[j]) + "'");

                if (j + 1 <  pairs.length) {
                        result.append(",");
                }


            }

            result.append("]" );
            result.append(";");
        }
        return result;
    }

    /**
     * Round-trips the value through double so only numeric text reaches the script: " 43.20 "
     * becomes 43.2, while unparseable text or null becomes the JS literal null.
     */
    private static String jsNumber(Object value) {
        try {
            return Double.toString(Double.parseDouble(String.valueOf(value).trim()));
        } catch (NumberFormatException e) {
            return "null";
        }
    }

    private static String jsString(String value) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < value.length(); k++) {
            char c = value.charAt(k);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
    private class MarkerWebInterface {
        private Context context;
        MarkerWebInterface(Context c) {
            context = c;
        }

        @JavascriptInterface
        public void touchMarker(String itaskid, String latitude, String longitude, boolean flyOrApply) {
        }

        @JavascriptInterface
        public void clickCopyright(String itaskid) {
        }
    }

    private void initClickListeners() {
    }

}
