/*
 * Shows the BI Club screen: a QR code built from the current user's details and a partner list
 * filtered by two spinners, one for category and one for city. onViewCreated initialises the
 * presenter with the data layer and then asks it for the user, the categories and a first
 * unfiltered partner list, and the presenter answers through the BiClubView callbacks. The spinner
 * listeners keep the chosen category id in tabType and the city id in city, so a change in either
 * spinner reloads partners with both filters. Tapping a partner opens its details screen, and the
 * question icon opens an info dialog that can start a phone dial.
 */
package bi.bigroup.life.ui.profile.biclub;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.user.User;
import bi.bigroup.life.data.models.user.biClub.BiCLubPartners;
import bi.bigroup.life.data.models.user.biClub.Categories;
import bi.bigroup.life.data.models.user.biClub.Cities;
import bi.bigroup.life.mvp.profile.BiClub.BiClubPresenter;
import bi.bigroup.life.mvp.profile.BiClub.BiClubView;
import bi.bigroup.life.ui.base.BaseFragment;
import bi.bigroup.life.ui.base.view_pager.ViewPagerAdapter;
import bi.bigroup.life.utils.recycler_view.EndlessRecyclerViewScrollListener;
import bi.bigroup.life.views.dialogs.CommonDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class BiClubFragment extends BaseFragment implements BiClubView {

    @InjectPresenter
    BiClubPresenter mvpPresenter;

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.spinner_cities)
    Spinner spinner_cities;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    BiClubAdapter mAdapter;
    CommonDialog commonDialog;

    /**
     * Category id of the selected category spinner item: empty for "Все", and null until that
     * spinner first reports a selection.
     */
    private String tabType;
    private ViewPagerAdapter adapter;
    /**
     * City id from the city spinner, empty for "Все"; it is still null on the first partner
     * request, which is made before any city is chosen.
     */
    private String city;

    public static BiClubFragment newInstance() {
        BiClubFragment fragment = new BiClubFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_bi_club;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {
        commonDialog = new CommonDialog(getContext(), dataLayer.getPicasso(), dataLayer.getPreferences());
        // Initialised before configureViewPager, so every request below is made after init.
        mvpPresenter.init(getContext(), dataLayer);
        configureViewPager();
    }


    private void configureViewPager() {
        mvpPresenter.getUser();
        mvpPresenter.getCategoriesList();
        // First load: no category filter, and city is still null.
        mvpPresenter.getPartnersList(false, true, "", city);
        configureRecyclerView();
    }


    @Override
    public void showUserInfo(User user) {
        // The UTF-8 hint lets the Cyrillic labels and the user data be encoded in the QR text.
        Hashtable<EncodeHintType, String> hintMap = new Hashtable<EncodeHintType, String>();
        hintMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        String info = "ФИО " + user.getFullname() + "\n" +
                "Код сотрудника " + user.getCode() + "\n" +
                "Почта " + user.getEmail() + "\n" +
                "Телефон " + user.getWorkPhoneNumber();

        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            // Encodes a 500 by 500 QR matrix; a WriterException skips the rest and leaves the
            // image view unchanged.
            BitMatrix matrix = writer.encode(info, BarcodeFormat.QR_CODE, 500, 500, hintMap);
            BarcodeEncoder encoder = new BarcodeEncoder();
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            // Recolours the matrix row by row into a flat array: set modules become white and the
            // others the app's main blue. The index is row times width plus column, e.g. column 3
            // of row 2 with width 500 is pixel 1003.
            for (int i = 0; i < height; i++) {
                int offset = i * width;
                for (int j = 0; j < 500; j++) {
                    pixels[offset + j] = matrix.get(j, i) ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.main_color_blue);
                }
            }
            Bitmap bitmap = encoder.createBitmap(matrix);
            // Overwrites the bitmap from createBitmap with the recoloured pixels, using a stride
            // of 500 per row.
            bitmap.setPixels(pixels, 0, 500, 0, 0, 500, 500);
            ((ImageView) getView().findViewById(R.id.iv_qr_code)).setImageBitmap(bitmap);

        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    protected void configureRecyclerView() {
        mAdapter = new BiClubAdapter(dataLayer.getPicasso(), getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(mAdapter);
        mAdapter.setCallback(new BiClubAdapter.Callback() {
            @Override
            public void onPartnerClick(List<BiCLubPartners> partners, String partnerId) {
                // Opens the details screen with only the clicked partner's id; the list argument
                // is not used.
                startActivity(BIClubDetailsActivity.getIntent(getContext(), partnerId));
            }
        });
        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Reaching the end of the list only notifies the adapter; no further page is
                // requested from the presenter here.
                mAdapter.getLoading();
            }

            @Override
            public void onScrolled() {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void addCategories(List<Categories> list) {
        // Position 0 is the "Все" entry, so each category sits one place after its index in list.
        List<String> names = new ArrayList<>();
        names.add("Все");
        for (int i = 0; i < list.size(); i++) {
            names.add(list.get(i).getName());

        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, names);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                // Android spinners usually report their initial selection too, so setting the
                // adapter can trigger this branch and reload the unfiltered list. Otherwise
                // position p maps to list item p - 1, e.g. position 2 is the second category.
                if (position == 0) {
                    tabType = "";
                    mvpPresenter.getPartnersList(false, true, "", city);

                } else {

                    // Kept so that a later city change reloads with this category.
                    tabType = list.get(position - 1).getId();
                    mvpPresenter.getPartnersList(false, true, list.get(position - 1).getId(), city);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @OnClick(R.id.qustion)
    void onInfoClick() {
        commonDialog.showBIClubInfo();
        // The callback is replaced on every tap, after the dialog is shown.
        commonDialog.setCallback(new CommonDialog.CallBackBIClub() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onCall(String number) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + number));
                startActivity(callIntent);
            }
        });
    }

    @Override
    public void addCities(List<Cities> list) {
        // Same layout as the category spinner: "Все" first, then city i at position i + 1.
        List<String> names = new ArrayList<>();
        names.add("Все");
        for (int i = 0; i < list.size(); i++) {
            names.add(list.get(i).getName());

        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, names);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_cities.setAdapter(dataAdapter);
        spinner_cities.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                if (position == 0) {
                    city = "";
                    // Passes the stored tabType, which is still null if the category spinner has
                    // not yet reported a selection.
                    mvpPresenter.getPartnersList(false, true, tabType, "");

                } else {

                    city = list.get(position - 1).getId();
                    mvpPresenter.getPartnersList(false, true, tabType, list.get(position - 1).getId() );

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    @Override
    public void showTransparentIndicator(boolean show) {
        // pb_indicator comes from BaseFragment.
        pb_indicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadingItemIndicator(boolean show) {
    }

    @Override
    public void setPartnersList(List<BiCLubPartners> list) {
        // An empty result only hides the list, and the adapter keeps its previous items until a
        // non-empty list replaces them. A null list throws here.
        if (list.size() == 0) {
            recycler_view.setVisibility(View.GONE);
        } else {
            recycler_view.setVisibility(View.VISIBLE);
            // Clears before adding, so each call replaces the items rather than appending to them.
            mAdapter.clearData();
            mAdapter.addData(list);
        }
    }

    @Override
    public void addPartnersList(List<BiCLubPartners> list) {
    }
}
