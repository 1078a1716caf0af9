/*
 * Shows the plans in a vertical list under sticky headers. A single PlansAdapter is both the list
 * adapter and the header source for the decoration. onViewCreated wires the two, initialises the
 * presenter and requests the plans. addPlansList hands the result straight to the adapter.
 */
package bi.bigroup.life.ui.profile.plans;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.user.plans.Plans;
import bi.bigroup.life.mvp.profile.plans.PlansPresenter;
import bi.bigroup.life.mvp.profile.plans.PlansView;
import bi.bigroup.life.ui.base.BaseFragment;

/**
 * The profile's plans tab: the plans under a sticky header per parent.
 */
public class PlansFragment extends BaseFragment implements PlansView {

    @InjectPresenter
    PlansPresenter mvpPresenter;

    RecyclerView recycler_view;

    /**
     * The same instance is read by the RecyclerView and by the header decoration.
     */
    private PlansAdapter<RecyclerView.ViewHolder> mAdapter;

    public static PlansFragment newInstance() {
        return new PlansFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_plans;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {
        mAdapter = new PlansAdapter<>();
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setAdapter(mAdapter);
        // The decoration gets the very adapter set on 151, so headers are computed from the same
        // data as the rows they sit above.
        recycler_view.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
        // init comes before getPlans, since the presenter loads through the context and data layer
        // given here.
        mvpPresenter.init(getContext(), dataLayer);
        mvpPresenter.getPlans();
    }

    @Override
    public void addPlansList(List<Plans> list) {
        // setData receives the presenter's list as is, and the adapter decides how it groups rows
        // under headers.
        mAdapter.setData(list);
    }
}
