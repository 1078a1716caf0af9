package bi.bigroup.life.data.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The message a BiMessage answers, as sent in BiMessage.replyToMessage. BiMessage embeds it with
 * the "reply" prefix (columns replyid, replyisDeleted, replysenderName, replysenderUserId,
 * replytext, in this field order).
 */
public class BiReplyToMessage {

    @Expose
    @SerializedName("id")
    private String id;
    /**
     * False unless the server says otherwise: ChatUtils.processReply unboxes it, also for the
     * reply that BaseSocket stores before the server answers.
     */
    @Expose
    @SerializedName("isDeleted")
    private Boolean isDeleted = false;
    @Expose
    @SerializedName("senderName")
    private String senderName;
    @Expose
    @SerializedName("senderUserId")
    private String senderUserId;
    @Expose
    @SerializedName("text")
    private String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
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
