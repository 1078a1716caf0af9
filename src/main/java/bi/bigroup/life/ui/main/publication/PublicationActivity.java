/*
 * Shows the publication layout with a close image bound to finish. Moxy injects the presenter, and
 * onCreate initialises it with the activity and the data layer.
 */
package bi.bigroup.life.ui.main.publication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import bi.bigroup.life.R;
import bi.bigroup.life.mvp.main.publication.PublicationPresenter;
import bi.bigroup.life.mvp.main.publication.PublicationView;
import bi.bigroup.life.ui.base.BaseActivity;

import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;

/**
 * The publication screen: it has only its close button, and its presenter makes no requests.
 */
public class PublicationActivity extends BaseActivity implements PublicationView {

    @InjectPresenter
    PublicationPresenter mvpPresenter;

    /**
     * A plain explicit intent with no extras; the screen takes no arguments.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, PublicationActivity.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_publication;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate so the base activity's setup is done before the presenter
        // receives dataLayer.
        mvpPresenter.init(this, dataLayer);
    }

    @OnClick(R.id.img_close)
    void onCloseClick() {
        finish();
    }
}
