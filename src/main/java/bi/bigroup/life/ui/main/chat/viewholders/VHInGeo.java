/*
 * Shows an incoming location message in the chat list and routes row taps to the adapter's
 * selection state. The adapter creates the holder, and Butter Knife fills the annotated fields
 * from itemView. The adapter then calls the two-argument bind for a full redraw, or the Bundle
 * bind for a partial update. Both bind methods record the message and position that the click
 * handlers read later. Tapping the text opens a geo: URI built from the message's coordinates.
 */
package bi.bigroup.life.ui.main.chat.viewholders;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Set;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.chat.BiMessage;
import bi.bigroup.life.ui.main.chat.MessagesAdapter;
import bi.bigroup.life.utils.chat.ChatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

public class VHInGeo extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_message_text)
    public TextView tv_message_text;
    @BindView(R.id.tv_message_time)
    public TextView tv_message_time;
    @BindView(R.id.tv_message_name_sender)
    public TextView tv_message_name_sender;
    @BindView(R.id.img_avatar)
    public ImageView img_avatar;
    @BindView(R.id.iv_message_download)
    public ImageView iv_message_download;
    @BindView(R.id.tv_file_size)
    public TextView tv_file_size;
    @BindView(R.id.tv_message_forward_info)
    TextView tv_message_forward_info;
    @BindView(R.id.text_ll)
    LinearLayout ll_text;

    /**
     * Hold the last message and position passed to either bind. The text click listener and the
     * selection handlers read them at tap time, so a bind must run before any tap.
     */
    public BiMessage bindedObject;
    public MessagesAdapter adapter;
    public int bindedPosition;

    /**
     * Root item view, which is the target for the selection highlight and the background
     * animation.
     */
    View view;

    public VHInGeo(View itemView, MessagesAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
        this.view = itemView;
    }

    /**
     * Applies only the changes named by the bundle's keys and ignores unknown keys. An empty
     * bundle changes nothing on screen but still updates bindedObject and bindedPosition. For
     * example, a bundle holding only KEY_UPDATE_IS_SELECTED=true highlights the row without
     * redrawing time, name or avatar.
     */
    @SuppressLint("SetTextI18n")
    public void bind(BiMessage message, int position, Bundle bundle) {
        bindedObject = message;
        bindedPosition = position;

        Set<String> keys = bundle.keySet();

        for (String key : keys) {
            switch (key) {
                case "KEY_UPDATE_CREATE_TIME": {
                    ChatUtils.processTime(message, tv_message_time);
                    break;
                }
                case "KEY_UPDATE_IS_SELECTED": {
                    // The key is present because the loop is iterating the bundle's own keys, so
                    // the stored boolean decides the highlight.
                    ChatUtils.processSelected(view, bundle.getBoolean("KEY_UPDATE_IS_SELECTED"));
                    break;
                }
                case "KEY_INDICATE": {
                    ChatUtils.animateItemBackground(view);
                    break;
                }
            }
        }
    }

    /**
     * Full redraw, setting every part of the row from the message.
     */
    public void bind(BiMessage message, int position) {
        bindedObject = message;
        bindedPosition = position;

        ChatUtils.processTime(message, tv_message_time);
        ChatUtils.processForward(message, tv_message_forward_info);
        ChatUtils.processNameAvatar(message, tv_message_name_sender, img_avatar);
        // The header block is hidden only when the calls above hid both forward info and sender
        // name, so this check must come after them.
        if (tv_message_forward_info.getVisibility() == View.GONE && tv_message_name_sender.getVisibility() == View.GONE) {
            ll_text.setVisibility(View.GONE);
        } else {
            ll_text.setVisibility(View.VISIBLE);
        }

        tv_message_text.setText("Геопозиция");
        // The listener reads bindedObject at tap time rather than the message parameter, so after
        // a rebind it uses the newest message.
        tv_message_text.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // %s uses each value's toString. With latitude 43.2 and longitude 76.9 the result is
            // geo:43.2,76.9.
            intent.setData(Uri.parse(String.format("geo:%s,%s",
                    bindedObject.getGeoPositionInfo().getLatitude(),
                    bindedObject.getGeoPositionInfo().getLongitude())));
            v.getContext().startActivity(intent);
        });
    }

    /**
     * A long press always selects this row's position and returns true, so the press counts as
     * consumed.
     */
    @OnLongClick({R.id.ll_row, R.id.message_item})
    boolean onRowLongClick() {
        adapter.selectedMessage(bindedPosition);
        return true;
    }

    /**
     * A plain tap selects the row only while at least one message is already selected. Otherwise
     * it does nothing, so selection can only begin with a long press.
     */
    @OnClick({R.id.ll_row, R.id.message_item})
    void onRowClick() {
        if (adapter.getPosSelectedMessages().size() > 0)
            adapter.selectedMessage(bindedPosition);
    }
}
