/*
 * Connects FullVideoActivity's layout to its field and click handler. The constructor looks up the
 * video view and the toolbar back button and gives the button a debounced listener that calls
 * OnBackPressed. unbind clears both, and the one-argument constructor binds against the window's
 * decor view.
 */
package bi.bigroup.life.ui.main.feed.suggestions;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.VideoView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FullVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FullVideoActivity target;

    /**
     * Kept so unbind can detach the click listener from the back button.
     */
    private View view2131296684;

    @UiThread
    public FullVideoActivity_ViewBinding(FullVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FullVideoActivity_ViewBinding(final FullVideoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'OnBackPressed'");
        view2131296684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        FullVideoActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;

        view2131296684.setOnClickListener(null);
        view2131296684 = null;

        super.unbind();
    }
}
