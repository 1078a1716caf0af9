/*
 * Shows the user's advantages as bricks in a two-column grid. onViewCreated attaches the adapter,
 * gives the presenter the context and data layer, then asks it for the advantages. The presenter
 * answers through addAdvantagesList, which turns each advantage into a brick and replaces what the
 * adapter holds.
 */
package bi.bigroup.life.ui.profile.advantages;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.user.advantages.Advantages;
import bi.bigroup.life.data.models.user.advantages.BricksGallery;
import bi.bigroup.life.mvp.profile.advantages.AdvantagesPresenter;
import bi.bigroup.life.mvp.profile.advantages.AdvantagesView;
import bi.bigroup.life.ui.base.BaseFragment;

/**
 * The profile's advantages tab: the user's advantages as a gallery of bricks.
 */
public class AdvantagesFragment extends BaseFragment implements AdvantagesView {

    @InjectPresenter
    AdvantagesPresenter mvpPresenter;

    RecyclerView recycler_view;

    private BricksGalleryAdapter mAdapter;

    public static AdvantagesFragment newInstance() {
        return new AdvantagesFragment();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_advantages;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {
        // The adapter exists and is attached before getAdvantages is called on 48, so the answer
        // has an mAdapter to fill.
        mAdapter = new BricksGalleryAdapter(getContext());
        // A span count of 2 lays the bricks out two per row.
        recycler_view.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycler_view.setAdapter(mAdapter);
        // init must run before getAdvantages, because the presenter loads through the context and
        // data layer it receives here.
        mvpPresenter.init(getContext(), dataLayer);
        mvpPresenter.getAdvantages();
    }

    @Override
    public void addAdvantagesList(List<Advantages> list) {
        // Only the title is copied to each brick, in list order: three advantages become three
        // bricks with the same titles.
        List<BricksGallery> bricks = new ArrayList<>();
        for (Advantages advantage : list) {
            BricksGallery brick = new BricksGallery();
            brick.title = advantage.title;
            bricks.add(brick);
        }
        // Clearing before adding makes a repeated delivery replace the grid instead of appending
        // to it.
        mAdapter.clearData();
        mAdapter.addList(bricks);
    }
}
