package bi.bigroup.life.data.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Last message of a chat, as sent inside BiChat.lastMessage. Not an entity of its own: BiChat
 * embeds it with the "lastMessage" prefix, so its columns are lastMessagedate, lastMessageid,
 * lastMessagesenderName, lastMessagesenderUserId and lastMessagetext. The field order here is the
 * column order of that table.
 */
public class LastMessage {

    /**
     * Stored as epoch milliseconds through Converters; chats are sorted by it.
     */
    @Expose
    @SerializedName("date")
    private Date date;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("senderName")
    private String senderName;
    @Expose
    @SerializedName("senderUserId")
    private String senderUserId;
    @Expose
    @SerializedName("text")
    private String text;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
