/*
 * Lists wiki protocols and opens ProtocolsActivity when one is tapped. onCreate sets up the
 * toolbar, passes the view and dataLayer to the injected WikiPresenter, and asks it for protocols.
 * The presenter answers through showProtocols. That method puts a new adapter on the RecyclerView
 * and sends each item tap, with the protocol's id, to the next screen.
 */
package bi.bigroup.life.ui.main.menu.biwiki;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.menu.Protocols;
import bi.bigroup.life.mvp.main.menu.wiki.WikiPresenter;
import bi.bigroup.life.mvp.main.menu.wiki.WikiView;
import bi.bigroup.life.ui.base.BaseFragmentActivity;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

public class WikiActivity extends BaseFragmentActivity implements WikiView {
    /**
     * Filled in by WikiActivity$$PresentersBinder; this class never constructs it.
     */
    @InjectPresenter
    WikiPresenter mvpPresenter;

    @BindView(R.id.rv_protocols)
    RecyclerView rv_protocols;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    WikiProtocolsAdapter mAdapter;
    Context context;

    public static Intent getIntent(Context context) {
        return new Intent(context, WikiActivity.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_wiki;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setSupportActionBar(toolbar);
        // init runs first, so the presenter already has this view and the data layer when
        // getProtocols asks for data.
        mvpPresenter.init(this, dataLayer);
        mvpPresenter.getProtocols();
    }


    @Override
    public void showProtocols(List<Protocols> protocols) {
        rv_protocols.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new WikiProtocolsAdapter(dataLayer.getPicasso(), context, protocols);
        rv_protocols.setAdapter(mAdapter);
        mAdapter.setCallback(new WikiProtocolsAdapter.Callback() {
            @Override
            public void onItemClick(String protokolID) {
                // The id from the tapped row goes to ProtocolsActivity.getIntent, and that intent
                // is started from this activity's context.
                startActivity(ProtocolsActivity.getIntent(context, protokolID));
            }
        });
    }
}
