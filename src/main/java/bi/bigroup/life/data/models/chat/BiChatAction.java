/*
 * Carries one chat activity event from JSON: which chat (chatId, chatType), who acted
 * (actionAuthorId), and whether that author is typing or sending a file. The class has no Room
 * annotations, so nothing here is stored in the database.
 */
package bi.bigroup.life.data.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BiChatAction {

    /**
     * Both flags default to false, so a payload that omits either key reads as inactive rather
     * than null.
     */
    @Expose
    @SerializedName("isSendingFile")
    private Boolean isSendingFile = false;
    @Expose
    @SerializedName("isTyping")
    private Boolean isTyping = false;
    @Expose
    @SerializedName("chatId")
    private String chatId;
    @Expose
    @SerializedName("chatType")
    private Integer chatType;
    @Expose
    @SerializedName("actionAuthorId")
    private String actionAuthorId;

    public Boolean isSendingFile() {
        return isSendingFile;
    }

    public void setIsSendingFile(Boolean isSendingFile) {
        this.isSendingFile = isSendingFile;
    }

    public Boolean isTyping() {
        return isTyping;
    }

    public void setIsTyping(Boolean isTyping) {
        this.isTyping = isTyping;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public Integer getChatType() {
        return chatType;
    }

    public void setChatType(Integer chatType) {
        this.chatType = chatType;
    }

    public String getActionAuthorId() {
        return actionAuthorId;
    }

    public void setActionAuthorId(String actionAuthorId) {
        this.actionAuthorId = actionAuthorId;
    }
}
