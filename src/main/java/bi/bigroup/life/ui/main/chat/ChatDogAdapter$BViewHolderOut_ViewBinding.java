/*
 * Wires the BViewHolderOut fields to the views of one row by id and clears them again on unbind.
 * Utils.findRequiredViewAsType throws, naming the field, if a view is missing or has the wrong
 * type. Each binding can be unbound only once.
 */
package bi.bigroup.life.ui.main.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bi.bigroup.life.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChatDogAdapter$BViewHolderOut_ViewBinding implements Unbinder {
    private ChatDogAdapter.BViewHolderOut target;

    @UiThread
    public ChatDogAdapter$BViewHolderOut_ViewBinding(ChatDogAdapter.BViewHolderOut target, View source) {
        this.target = target;

        target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
        target.tv_fullname = Utils.findRequiredViewAsType(source, R.id.tv_fullname, "field 'tv_fullname'", TextView.class);
        target.tv_admin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tv_admin'", TextView.class);
        target.iv_member_remove = Utils.findRequiredViewAsType(source, R.id.iv_member_remove, "field 'iv_member_remove'", ImageView.class);
        // The header field is bound to the view with id header_dog.
        target.header = Utils.findRequiredViewAsType(source, R.id.header_dog, "field 'header'", LinearLayout.class);
        target.ll_dog_back = Utils.findRequiredViewAsType(source, R.id.ll_dog_back, "field 'll_dog_back'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatDogAdapter.BViewHolderOut target = this.target;
        // A second unbind throws rather than passing silently, because target is set to null just
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding no longer holds
        // the holder.
        this.target = null;

        target.img_avatar = null;
        target.tv_fullname = null;
        target.tv_admin = null;
        target.iv_member_remove = null;
        target.header = null;
        target.ll_dog_back = null;
    }
}
