/*
 * Shows the protocol screen that the wiki list opens when an item is tapped. It gives
 * activity_protocols to the base activity as its layout resource. After the base onCreate has run,
 * it installs the bound toolbar as the support action bar.
 */
package bi.bigroup.life.ui.main.menu.biwiki;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseFragmentActivity;

import butterknife.BindView;

public class ProtocolsActivity extends BaseFragmentActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Context context;

    /**
     * Builds an explicit intent that starts this screen from the given context.
     */
    public static Intent getIntent(Context context, String protokolID) {
        return new Intent(context, ProtocolsActivity.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_protocols;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setSupportActionBar(toolbar);
    }
}
