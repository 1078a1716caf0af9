/*
 * Shows an outgoing location message. A full bind sets the time, forward info and status, plus a
 * fixed label; tapping the label opens the coordinates in whatever app handles geo URIs. Payload
 * binds refresh only the status, time, selection or highlight animation. Row taps and long presses
 * drive the adapter's selection.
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

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.chat.BiMessage;
import bi.bigroup.life.ui.main.chat.MessagesAdapter;
import bi.bigroup.life.utils.chat.ChatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.util.Set;

public class VHOutGeo extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_message_text)
    public TextView tv_message_text;
    @BindView(R.id.tv_message_time)
    public TextView tv_message_time;
    @BindView(R.id.iv_message_status)
    public ImageView iv_message_status;

    @BindView(R.id.iv_message_download)
    public ImageView iv_message_download;
    @BindView(R.id.tv_file_size)
    public TextView tv_file_size;
    @BindView(R.id.ll_status)
    public LinearLayout ll_status;

    @BindView(R.id.tv_message_forward_info)
    TextView tv_message_forward_info;

    public BiMessage bindedObject;
    public int bindedPosition;
    public MessagesAdapter adapter;
    View view;


    public VHOutGeo(View itemView, MessagesAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
        view = itemView;
    }

    @SuppressLint("SetTextI18n")
    public void bind(BiMessage message, int position, Bundle payload) {
        this.bindedObject = message;
        this.bindedPosition = position;

        Set<String> keys = payload.keySet();
        for (String key : keys) {
            switch (key) {
                case "KEY_UPDATE_STATUS":
                    ChatUtils.processStatus(message, iv_message_status);
                    break;
                case "KEY_UPDATE_CREATE_TIME":
                    ChatUtils.processTime(message, tv_message_time);
                    break;
                case "KEY_UPDATE_IS_SELECTED":
                    ChatUtils.processSelected(view, payload.getBoolean("KEY_UPDATE_IS_SELECTED"));
                    break;
                case "KEY_INDICATE":
                    ChatUtils.animateItemBackground(view);
                    break;
            }
        }
    }

    public void bind(BiMessage message, int position) {
        this.bindedObject = message;
        this.bindedPosition = position;

        ChatUtils.processTime(message, tv_message_time);
        ChatUtils.processForward(message, tv_message_forward_info);
        ChatUtils.processStatus(message, iv_message_status);

        tv_message_text.setText("Геопозиция");
        // The click reads bindedObject at tap time, so it always uses the message bound last. For
        // latitude 43.25 and longitude 76.9 the URI is geo:43.25,76.9.
        tv_message_text.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.format("geo:%s,%s", bindedObject.getGeoPositionInfo().getLatitude(), bindedObject.getGeoPositionInfo().getLongitude())));
            view.getContext().startActivity(intent);
        });
    }

    @OnClick({R.id.ll_row, R.id.message_item})
    void onRowClick() {
        if (adapter.getPosSelectedMessages().size() > 0) {
            adapter.selectedMessage(bindedPosition);
        }
    }

    @OnLongClick({R.id.ll_row, R.id.message_item})
    boolean onRowLongClick() {
        adapter.selectedMessage(bindedPosition);
        return true;
    }
}
