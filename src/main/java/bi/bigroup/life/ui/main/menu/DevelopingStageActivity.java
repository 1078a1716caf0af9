/*
 * A placeholder screen with only a close button. Moxy injects its presenter, which onCreate then
 * initialises with the activity and the data layer.
 */
package bi.bigroup.life.ui.main.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.arellomobile.mvp.presenter.InjectPresenter;

import bi.bigroup.life.R;
import bi.bigroup.life.mvp.main.menu.DevelopingStagePresenter;
import bi.bigroup.life.mvp.main.menu.DevelopingStageView;
import bi.bigroup.life.ui.base.BaseActivity;
import butterknife.OnClick;

/**
 * Says that a section is still being developed; the menu opens it for sections that have no
 * screen yet.
 */
public class DevelopingStageActivity extends BaseActivity implements DevelopingStageView {

    @InjectPresenter
    DevelopingStagePresenter mvpPresenter;

    /**
     * Builds a plain explicit intent with no extras, so callers such as the menu's fallback row
     * can open the screen without arguments.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, DevelopingStageActivity.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_developing_stage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate so the base activity's setup has run before the presenter
        // receives this activity and dataLayer.
        mvpPresenter.init(this, dataLayer);
    }

    @OnClick(R.id.img_close)
    void onCloseClick() {
        finish();
    }
}
