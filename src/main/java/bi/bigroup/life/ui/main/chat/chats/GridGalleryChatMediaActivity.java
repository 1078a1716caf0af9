/*
 * Shows chat media as a grid of images. The image addresses come from the launching intent's
 * string list extra "array" and feed an ImageAdapter titled with the media string.
 */
package bi.bigroup.life.ui.main.chat.chats;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import bi.bigroup.life.R;
import bi.bigroup.life.data.DataLayer;
import bi.bigroup.life.ui.base.BaseActivity;

import butterknife.BindView;

import java.util.ArrayList;

public class GridGalleryChatMediaActivity extends BaseActivity {
    @BindView(R.id.grid_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    protected DataLayer dataLayer;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_grid_gallery_chat_media;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataLayer = DataLayer.getInstance(this);
        setSupportActionBar(toolbar);
        // If there is no action bar, getSupportActionBar returns null and the exception is caught.
        // The screen still opens, but without the up button, and the caught exception also skips
        // the navigation listener.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(view -> onBackPressed());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        setTitle(getResources().getString(R.string.media));
        if (getIntent().getExtras() != null) {
            ArrayList<String> list = getIntent().getStringArrayListExtra("array");
            ImageAdapter adapter = new ImageAdapter(this, list,
                    getResources().getString(R.string.media), dataLayer);
            // The same list goes to the constructor, for the full-screen gallery, and to addAll,
            // for the grid cells.
            adapter.addAll(list);
            recyclerView.setAdapter(adapter);
        }
    }
}
