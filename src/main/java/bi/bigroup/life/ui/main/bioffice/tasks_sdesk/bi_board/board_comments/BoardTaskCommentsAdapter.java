/*
 * Renders a task's comments as a chat-style list in which each row's layout depends on whether the
 * current user wrote it. getItemViewType reads isFromCurrentUser to pick a type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * holder back by that type and calls its bind. Both holders read the adapter's context to format
 * the creation date, and the received holder also uses the shared Picasso instance to load the
 * author avatar. The list is kept by reference, so changes to it only show after the RecyclerView
 * is notified.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_comments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bi.bigroup.life.R;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.picasso.PicassoUtils;
import bi.bigroup.life.views.RoundedImageView;
import bi.bigroup.life.views.fonts.TextViewRobotoMedium;
import bi.bigroup.life.views.fonts.TextViewRobotoRegular;

import com.squareup.picasso.Picasso;

import java.util.List;

public class BoardTaskCommentsAdapter extends RecyclerView.Adapter
{

    /**
     * The two view-type codes; getItemViewType returns one of them and both onCreateViewHolder and
     * onBindViewHolder branch on the same values, so all three must stay in step.
     */
    private static final int VIEW_TYPE_MESSAGE_SENT = 1;
    private static final int VIEW_TYPE_MESSAGE_RECEIVED = 2;

    private Context mContext;
    /**
     * Held by reference, not copied; getItemCount and both lookups by position read it directly.
     */
    private List<TaskInfo.Comments> mMessageList;
    private Picasso picasso;

    public BoardTaskCommentsAdapter(Picasso picasso, Context context, List<TaskInfo.Comments> messageList)
    {
        mContext = context;
        mMessageList = messageList;
        this.picasso = picasso;

    }

    @Override
    public int getItemCount()
    {
        return mMessageList.size();
    }

    // Determines the appropriate ViewType according to the sender of the message.
    @Override
    public int getItemViewType(int position)
    {
        TaskInfo.Comments message = mMessageList.get(position);


        // A true flag gives the sent layout and anything else the received one, so every position
        // maps to exactly one of the two types.
        if (message.isFromCurrentUser)
        {
            // If the current user is the sender of the message
            return VIEW_TYPE_MESSAGE_SENT;
        } else
            {
        // If some other user sent the message
        return VIEW_TYPE_MESSAGE_RECEIVED;
    }
    }

    // Inflates the appropriate layout according to the ViewType.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view;

        if (viewType == VIEW_TYPE_MESSAGE_SENT)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_sent, parent, false);
            return new SentMessageHolder(view);
        } else if (viewType == VIEW_TYPE_MESSAGE_RECEIVED)
            {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_message_received, parent, false);
        return new ReceivedMessageHolder(view);
    }

        // Only reached for a type other than the two codes, which getItemViewType never produces.
        return null;
    }


    // Passes the message object to a ViewHolder so that the contents can be bound to UI.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        TaskInfo.Comments message = mMessageList.get(position);

        // Uses the holder's own view type rather than recomputing it from the message, so the cast
        // always matches the holder class that onCreateViewHolder built for that type.
        switch (holder.getItemViewType())
        {
            case VIEW_TYPE_MESSAGE_SENT:
                ((SentMessageHolder) holder).bind(message);
                break;
            case VIEW_TYPE_MESSAGE_RECEIVED:
                ((ReceivedMessageHolder) holder).bind(message);
        }
    }

    public class SentMessageHolder extends RecyclerView.ViewHolder
    {
        TextViewRobotoMedium tv_message_forward_info;
        TextViewRobotoRegular tv_message_text;

        SentMessageHolder(View itemView)
        {
            super(itemView);
            tv_message_forward_info = (TextViewRobotoMedium) itemView.findViewById(R.id.tv_message_forward_info);
            tv_message_text = (TextViewRobotoRegular) itemView.findViewById(R.id.tv_message_text);
        }

        /**
         * The medium-font view gets the comment body and the regular-font view gets the creation
         * date formatted with the adapter's context.
         */
        void bind(TaskInfo.Comments message)
        {
            tv_message_forward_info.setText(message.getMessage());
            tv_message_text.setText(message.getCreateDate(mContext));
        }

    }

    public class ReceivedMessageHolder extends RecyclerView.ViewHolder
    {
        TextView text_message_name;
        TextView text_message_body;
        TextView text_message_time;
        RoundedImageView image_message_profile;

        ReceivedMessageHolder(View itemView)
        {
            super(itemView);

            text_message_name = (TextView) itemView.findViewById(R.id.text_message_name);
            text_message_body = (TextView) itemView.findViewById(R.id.text_message_body);
            text_message_time = (TextView) itemView.findViewById(R.id.text_message_time);
            image_message_profile = (RoundedImageView) itemView.findViewById(R.id.img_avatar);
        }

        /**
         * Fills name, body and date, then loads the avatar; the picture address is built from the
         * author code, and R.drawable.ic_user is what PicassoUtils.showAvatar is given as the
         * fallback image.
         */
        void bind(TaskInfo.Comments message)
        {
            text_message_name.setText(message.getAuthorName());
            text_message_body.setText(message.getMessage());
            text_message_time.setText(message.getCreateDate(mContext));

            // Insert the profile image from the URL into the ImageView.
            PicassoUtils.showAvatar(picasso, image_message_profile, Constants.getProfilePicture(message.getAuthorCode()), R.drawable.ic_user);

        }
    }
}
