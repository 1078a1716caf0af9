/*
 * Shows one BI Club partner's details. The activity is started with a partner code in its intent,
 * gives the presenter the app context and data layer, then asks it to load that partner. The
 * presenter answers through setData, which fills the text fields, the logo, a list of cities and a
 * tappable website link. The close button ends the screen.
 */
package bi.bigroup.life.ui.profile.biclub;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import bi.bigroup.life.BiGroupApp;
import bi.bigroup.life.R;
import bi.bigroup.life.data.models.user.biClub.BIClubDetails;
import bi.bigroup.life.mvp.profile.BiClub.BIClubDetailsPresenter;
import bi.bigroup.life.mvp.profile.BiClub.BIClubDetailsView;
import bi.bigroup.life.ui.base.BaseFragmentActivity;
import bi.bigroup.life.utils.picasso.PicassoUtils;
import bi.bigroup.life.views.RoundedImageView;
import bi.bigroup.life.views.fonts.TextViewRobotoMedium;
import bi.bigroup.life.views.fonts.TextViewRobotoRegular;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.squareup.picasso.Picasso;

public class BIClubDetailsActivity extends BaseFragmentActivity implements BIClubDetailsView {

    @BindView(R.id.tv_username)
    TextViewRobotoMedium tv_username;

    @BindView(R.id.img_avatar)
    RoundedImageView img_avatar;

    @BindView(R.id.bi_discount)
    TextViewRobotoRegular bi_discount;

    @BindView(R.id.tv_city)
    TextViewRobotoRegular tv_city;

    @BindView(R.id.tv_address)
    TextViewRobotoRegular tv_address;

    @BindView(R.id.tv_web_site)
    TextViewRobotoRegular tv_web_site;

    @BindView(R.id.tv_start)
    TextViewRobotoRegular tv_start;

    @BindView(R.id.tv_end)
    TextViewRobotoRegular tv_end;

    @BindView(R.id.tv_type)
    TextViewRobotoRegular tv_type;

    @BindView(R.id.tv_service)
    TextViewRobotoRegular tv_service;


    @BindView(R.id.bi_description)
    TextViewRobotoRegular bi_description;

    @InjectPresenter
    BIClubDetailsPresenter mvpPresenter;

    private Picasso picasso;

    private String code;

    /**
     * The extra is stored under "code", and handleIntent reads it back under the same key, so the
     * two keys must stay equal.
     */
    public static Intent getIntent(Context packageContext, String code) {
        Intent intent = new Intent(packageContext, BIClubDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("code", code);

        return intent;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_biclub_partner_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // picasso must be set here, before any setData call, because setData passes it to the logo
        // loader.
        picasso = dataLayer.getPicasso();

        // init has to run before getPartnerDetails so the presenter has its context and data layer
        // when the request starts.
        mvpPresenter.init(BiGroupApp.getContext(), dataLayer);

        // handleIntent has to run before the request below, or the request would be sent with a
        // null code.
        handleIntent();

        mvpPresenter.getPartnerDetails(code);
    }

    private void handleIntent() {
        Intent receivedIntent = getIntent();

        // Without an intent, code stays null and that null goes to the presenter.
        if (receivedIntent != null) {
            code = receivedIntent.getStringExtra("code");
        }
    }

    @Override
    public void setData(final BIClubDetails biClubDetails) {
        PicassoUtils.showLogo(
                picasso,
                img_avatar,
                biClubDetails.getLogoStreamId(),
                R.color.press_service);

        tv_username.setText(biClubDetails.getName());
        bi_description.setText(biClubDetails.getOrganization());
        // The discount is shown as a percentage, e.g. a discount of 15 becomes "15%".
        bi_discount.setText(biClubDetails.getDiscount() + "%");
        tv_start.setText(biClubDetails.getSignDate());
        tv_end.setText(biClubDetails.getExpirationDate());
        tv_type.setText(biClubDetails.getActivityField());
        tv_service.setText(biClubDetails.getActivityType().getName());

        // Joins the city names one per line, each followed by a newline. Cities "A" and "B" give
        // "A\nB\n", and an empty list gives an empty string.
        String cities = "";
        for (int i = 0; i < biClubDetails.getCities().size(); i++) {
            cities += biClubDetails.getCities().get(i).getName() + "\n";
        }


        tv_city.setText(cities);

        tv_address.setText(biClubDetails.getAddress());
        tv_web_site.setText(biClubDetails.getWeb());

        // The listener captures biClubDetails, so a tap uses the address from the latest setData
        // call that set this listener.
        tv_web_site.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = biClubDetails.getWeb();

                // Uri.parse needs a scheme for the browser to open it
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + biClubDetails.getWeb();

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            }
        });

    }

    @OnClick(R.id.img_close)
    void onCloseClick() {
        // Only this screen closes.
        finish();
    }

}
