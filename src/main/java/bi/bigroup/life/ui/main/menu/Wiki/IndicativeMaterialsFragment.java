/*
 * Page that asks IndicativePresenter for indicative categories once its view exists. It shows the
 * returned group-by names in a case-insensitive order as a list of expandable rows. mvpPresenter
 * must already be injected when onViewCreated runs, and init is called before
 * getIndicativeCategories. Results come back through the IndicativeView callbacks showCategories
 * and showTransparentIndicator.
 */
package bi.bigroup.life.ui.main.menu.Wiki;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.indicatives.IndicativeCategories;
import bi.bigroup.life.mvp.main.menu.IndicativePresenter;
import bi.bigroup.life.mvp.main.menu.IndicativeView;
import bi.bigroup.life.ui.base.BaseFragment;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.Collections;
import java.util.Comparator;

public class IndicativeMaterialsFragment extends BaseFragment implements IndicativeView {

    public IndicativeMaterialsAdapter mAdapter;
    @InjectPresenter
    IndicativePresenter mvpPresenter;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Returns a fragment with no arguments; the type parameter is not stored.
     */
    public static IndicativeMaterialsFragment newInstance(String type) {
        return new IndicativeMaterialsFragment();
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {
        // Gives the presenter a context and the base class's dataLayer before any request is made.
        mvpPresenter.init(getContext(), dataLayer);
        mvpPresenter.getIndicativeCategories();
    }

    @Override
    public void showCategories(IndicativeCategories indicativeCategories) {
        // Sorts the list owned by the categories object in place. The sort is stable, so names
        // equal ignoring case keep their order: [beta, Alpha, alpha] becomes [Alpha, alpha, beta].
        Collections.sort(indicativeCategories.getGroupByList(), new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return a.compareToIgnoreCase(b);
            }
        });
        // A new adapter is built on every call, so repeated results replace the list instead of
        // appending to it.
        mAdapter = new IndicativeMaterialsAdapter(dataLayer.getPicasso(), getContext());
        mAdapter.addData(indicativeCategories.getGroupByList());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setAdapter(mAdapter);
    }

    @Override
    public void showTransparentIndicator(boolean isActive) {
        // pb_indicator comes from BaseFragment; it is shown while isActive is true and removed
        // from layout otherwise.
        pb_indicator.setVisibility(isActive ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadingItemIndicator(boolean isActive) {

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_indicative_materials;
    }
}
