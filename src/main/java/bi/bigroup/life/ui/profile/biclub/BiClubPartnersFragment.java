/*
 * Shows partner entries of type BiCLubPartners in a RecyclerView that a presenter fills through
 * the BiClubPartnerView callbacks. setPartnersList replaces the list and addPartnersList appends
 * to it. onViewCreated reads the profile flag, hides the filter row in profile mode, reads the tab
 * type and then builds the adapter. mAdapter exists only after that, so the view callbacks must
 * not run earlier. A row tap opens BiClubPartnerDetailsActivity, and the two spinners store their
 * selected positions in tabType and city.
 */
package bi.bigroup.life.ui.profile.biclub;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.user.biClub.BiCLubPartners;
import bi.bigroup.life.mvp.profile.BiClub.BiClubPartnerView;
import bi.bigroup.life.ui.base.BaseFragment;
import bi.bigroup.life.ui.main.MainActivity;
import bi.bigroup.life.utils.recycler_view.EndlessRecyclerViewScrollListener;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class BiClubPartnersFragment extends BaseFragment implements BiClubPartnerView {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.fl_partners)
    FrameLayout fl_partners;

    @BindView(R.id.spinner)
    Spinner spinner;

    @BindView(R.id.spinner_cities)
    Spinner spinner_cities;

    @BindView(R.id.rl_filters)
    RelativeLayout rl_filters;

    /**
     * Starts from the "type" argument, or 0 without it; addCategories' spinner listener later
     * overwrites it with a position.
     */
    private int tabType;
    /**
     * Position last selected in spinner_cities; stays 0 until the user picks one.
     */
    private int city;

    /**
     * Per instance, read from the fragment's arguments Bundle under "isProfile".
     */
    private boolean isProfile;

    /**
     * Empty after onViewCreated; addCategories replaces it with the caller's list.
     */
    List<String> categories;
    /**
     * Null until configureRecyclerView runs, so the adapter-backed callbacks depend on
     * onViewCreated having run.
     */
    BiClubAdapter mAdapter;


    /**
     * The tab type goes into the arguments under "type"; handleIntent reads it back with the
     * same key. The profile flag goes in under "isProfile".
     */
    public static BiClubPartnersFragment newInstance(int type, boolean isProfileVal) {
        BiClubPartnersFragment fragment = new BiClubPartnersFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putBoolean("isProfile", isProfileVal);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_bi_club_partners;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {
        // Missing arguments count as false, so the filter row shows.
        isProfile = getArguments() != null && getArguments().getBoolean("isProfile");
        if (isProfile) {
            rl_filters.setVisibility(View.GONE);
            // The cast only holds while fl_partners sits inside a FrameLayout; any other parent
            // throws ClassCastException here.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_partners.getLayoutParams();
            // Margins are in pixels, so the list sits 10px below the top on every screen density.
            params.setMargins(0,10,0,0);
            fl_partners.setLayoutParams(params);
        } else {
            rl_filters.setVisibility(View.VISIBLE);
        }
        categories = new ArrayList<>();
        handleIntent();
        configureRecyclerView();
    }

    protected void configureRecyclerView() {
        mAdapter = new BiClubAdapter(this.dataLayer.getPicasso(), getContext());

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setAdapter(mAdapter);

        mAdapter.setCallback(new BiClubAdapter.Callback() {
            @Override
            public void onPartnerClick(List<BiCLubPartners> partnersList, String partnerId) {
                // Stays a fresh empty object when no id matches, so the details screen still
                // opens.
                BiCLubPartners partners = new BiCLubPartners();
                for (int i=0; i<partnersList.size(); i++) {
                    // The loop does not stop on a match, so the last match wins; with ids [a, b,
                    // a] and partnerId a, index 2 is chosen. Each item's getId() must be non-null.
                    if (partnersList.get(i).getId().equals(partnerId)) {
                        partners = partnersList.get(i);
                    }
                }
                startActivity(BiClubPartnerDetailsActivity.getIntent(getContext(), partners));
            }
        });

        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                mAdapter.getLoading();
            }

            @Override
            public void onScrolled() {
                // Outside profile mode the host must be MainActivity, or this cast throws
                // ClassCastException.
                if(!isProfile){
                    ((MainActivity) getActivity()).scrollDown();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Leaves tabType unchanged when arguments are missing or lack "type".
     */
    private void handleIntent() {
        if (getArguments() != null) {
            if (getArguments().containsKey("type")) {
                tabType = getArguments().getInt("type");
            }
        }
    }

    @Override
    public void showLoadingItemIndicator(boolean isLoading) {
        // RecyclerView throws if its adapter changes while it computes a layout or scrolls, so
        // post defers setLoading to a later pass on the UI thread.
        recycler_view.post(() -> mAdapter.setLoading(isLoading));
    }

    @Override
    public void showTransparentIndicator(boolean show) {
        pb_indicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addPartnersList(List<BiCLubPartners> partnersList) {
        // The container is revealed whenever data arrives, even an empty list.
        fl_partners.setVisibility(View.VISIBLE);
        mAdapter.addData(partnersList);
    }

    @Override
    public void addCategories(List<String> biCLubPartnersList) {
        this.categories = biCLubPartnersList;
        // Each call replaces the earlier listeners rather than adding more.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the spinner position, not a value from categories; picking the third
                // entry sets tabType to 2.
                tabType = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_cities.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                city = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void setPartnersList(List<BiCLubPartners> partnersList) {
        fl_partners.setVisibility(View.VISIBLE);
        // Clearing first makes this a full replacement, unlike addPartnersList, which keeps
        // existing rows.
        mAdapter.clearData();
        mAdapter.addData(partnersList);
    }
}
