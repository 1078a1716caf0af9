/*
 * Wires the contact activity's views and clicks. The constructor looks up each view in the source
 * hierarchy and stores it in the matching activity field. It also attaches debounced listeners
 * that send taps on the chat button, the media label and the back arrow to startChat, openMedia
 * and onBackPressed. unbind undoes all of this once, clearing the fields and detaching the
 * listeners.
 */
package bi.bigroup.life.ui.main.chat.contact_details;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;

public class ChatContactDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private ChatContactDetailsActivity target;

    /**
     * These hold the three views that were given click listeners, so unbind can detach those
     * listeners later.
     */
    private View view2131296510;
    private View view2131297146;
    private View view2131296651;

    @UiThread
    public ChatContactDetailsActivity_ViewBinding(ChatContactDetailsActivity target) {
        // Binds against the window's decor view, which holds the whole activity hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatContactDetailsActivity_ViewBinding(final ChatContactDetailsActivity target, View source) {
        // The superclass binds BaseActivity's own views first.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.tv_chat_name = Utils.findRequiredViewAsType(source, R.id.tv_chat_name, "field 'tv_chat_name'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
        target.chat_details_infobar = Utils.findRequiredViewAsType(source, R.id.chat_details_infobar, "field 'chat_details_infobar'", LinearLayout.class);
        // A single lookup serves both the field and the click method. The description names both
        // so either use shows up in the error.
        View view = Utils.findRequiredView(source, R.id.fab_start_chat, "field 'fab_start_chat' and method 'startChat'");
        target.fab_start_chat = Utils.castView(view, R.id.fab_start_chat, "field 'fab_start_chat'", FloatingActionButton.class);
        view2131296510 = view;
        // DebouncingOnClickListener ignores further clicks on debounced views until the main
        // thread posts its re-enable, so rapid taps run doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startChat();
            }
        });
        target.ll_self_contact_desc = Utils.findRequiredViewAsType(source, R.id.ll_self_contact_desc, "field 'll_self_contact_desc'", LinearLayout.class);
        target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
        target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
        target.tv_phone_mobile = Utils.findRequiredViewAsType(source, R.id.tv_phone_mobile, "field 'tv_phone_mobile'", TextView.class);
        target.tv_phone_work = Utils.findRequiredViewAsType(source, R.id.tv_phone_work, "field 'tv_phone_work'", TextView.class);
        target.tv_mail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tv_mail'", TextView.class);
        target.ll_save_share = Utils.findRequiredViewAsType(source, R.id.ll_save_share, "field 'll_save_share'", LinearLayout.class);
        target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
        target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_media, "field 'tv_media' and method 'openMedia'");
        target.tv_media = Utils.castView(view1, R.id.tv_media, "field 'tv_media'", TextView.class);
        view2131297146 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openMedia();
            }
        });
        // The back arrow has no field, only a click listener, so it is kept just for unbind.
        View view2 = Utils.findRequiredView(source, R.id.iv_chat_back, "method 'onBackPressed'");
        view2131296651 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        ChatContactDetailsActivity target = this.target;
        // A second unbind throws instead of clearing anything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_chat_name = null;
        target.tv_desc = null;
        target.img_avatar = null;
        target.chat_details_infobar = null;
        target.fab_start_chat = null;
        target.ll_self_contact_desc = null;
        target.tv_position = null;
        target.tv_login = null;
        target.tv_phone_mobile = null;
        target.tv_phone_work = null;
        target.tv_mail = null;
        target.ll_save_share = null;
        target.ll_save = null;
        target.ll_share = null;
        target.tv_media = null;

        // Detaching the listeners drops the references they hold to the activity through target.
        view2131296510.setOnClickListener(null);
        view2131296510 = null;
        view2131297146.setOnClickListener(null);
        view2131297146 = null;
        view2131296651.setOnClickListener(null);
        view2131296651 = null;

        // The base bindings are cleared last, mirroring the constructor, which binds them first.
        super.unbind();
    }
}
