/*
 * Models one chat as both a Room table row and a Gson-mapped JSON object. Each exposed field maps
 * to the JSON key named in @SerializedName. Room stores every field not marked @Ignore as a
 * column. The nested last message is flattened into this same table, while members arrive only
 * through JSON and isNew lives only in memory. Apart from plain getters and setters, the one
 * method with logic is addUnreadMessagesQuantity, which bumps the unread counter in place.
 */
package bi.bigroup.life.data.models.chat;

import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import org.parceler.Transient;

/**
 * Room takes the table name from the class and the column names from the field names, so renaming
 * a stored field changes the schema.
 */
@Entity
public class BiChat {

    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("chatType")
    private Integer chatType;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Starts at 0. Gson builds this class through its no-argument constructor, so the 0 survives
     * when the JSON lacks this key. addUnreadMessagesQuantity depends on the value being non-null.
     */
    @Expose
    @SerializedName("unreadMessagesQuantity")
    private Integer unreadMessagesQuantity = 0;
    @Expose
    @SerializedName("lastActionAuthorId")
    private String lastActionAuthorId;
    @Expose
    @SerializedName("authorUserId")
    private String authorUserId;
    @Expose
    @SerializedName("contactUserId")
    private String contactUserId;
    @Expose
    @SerializedName("createdDate")
    private Date createdDate;
    @Expose
    @SerializedName("changeDate")
    private Date changeDate;
    /**
     * isSendingFile and isTyping default to false in the same way. Their JSON keys are the same as
     * the flags in BiChatAction.
     */
    @Expose
    @SerializedName("isSendingFile")
    private Boolean isSendingFile = false;
    @Expose
    @SerializedName("isTyping")
    private Boolean isTyping = false;
    /**
     * Room prepends "lastMessage" verbatim to each LastMessage column name, so a field named text
     * would be stored as lastMessagetext. If every such column is null, Room leaves this field
     * null on read.
     */
    @Expose
    @SerializedName("lastMessage")
    @Embedded(prefix = "lastMessage")
    private LastMessage lastMessage;
    @Ignore
    @Transient
    private Boolean isNew = false;
    @Ignore
    @Expose
    @SerializedName("members")
    private List<Member> members;


    /**
     * Unlike the unread count this has no initializer, so it stays null when the JSON omits the
     * key.
     */
    @Expose
    @SerializedName("mentionedMessagesQuantity")
    private Integer mentionedMessagesQuantity;

    public String getAuthorUserId() {
        return authorUserId;
    }

    public void setAuthorUserId(String authorUserId) {
        this.authorUserId = authorUserId;
    }

    public Integer getMentionedMessagesQuantity() {
        return mentionedMessagesQuantity;
    }

    public void setMentionedMessagesQuantity(Integer mentionedMessagesQuantity) {
        this.mentionedMessagesQuantity = mentionedMessagesQuantity;
    }

    @Expose
    @SerializedName("isHidden")
    private Boolean isHidden = false;

    public Boolean getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(Boolean isHidden) {
        this.isHidden = isHidden;
    }

    @Expose
    @SerializedName("isHistoryCleared")
    private Boolean isHistoryCleared = false;

    public Boolean getIsHistoryCleared() {
        return isHistoryCleared;
    }

    public void setIsHistoryCleared(Boolean isHistoryCleared) {
        this.isHistoryCleared = isHistoryCleared;
    }

    public Date getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(Date changeDate) {
        this.changeDate = changeDate;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastActionAuthorId() {
        return lastActionAuthorId;
    }

    public void setLastActionAuthorId(String lastActionAuthorId) {
        this.lastActionAuthorId = lastActionAuthorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactUserId() {
        return contactUserId;
    }

    public void setContactUserId(String contactUserId) {
        this.contactUserId = contactUserId;
    }

    public Integer getUnreadMessagesQuantity() {
        return unreadMessagesQuantity;
    }

    public void setUnreadMessagesQuantity(Integer unreadMessagesQuantity) {
        this.unreadMessagesQuantity = unreadMessagesQuantity;
    }

    public Integer getChatType() {
        return chatType;
    }

    public void setChatType(Integer chatType) {
        this.chatType = chatType;
    }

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

    /**
     * Unboxes the count, adds one and reboxes it, so 0 becomes 1. It throws NullPointerException
     * if the count was set to null through the setter or by a JSON null.
     */
    public void addUnreadMessagesQuantity() {
        this.unreadMessagesQuantity++;
    }

    public LastMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(LastMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public Boolean isNew() {
        return isNew;
    }

    public void setNew(Boolean aNew) {
        isNew = aNew;
    }

    public List<Member> getMembers() {
        return members;
    }

    public void setMembers(List<Member> members) {
        this.members = members;
    }

    public Boolean isNotificationsDisabled() {
        return isNotificationsDisabled;
    }

    public void setNotificationsDisabled(Boolean notificationsDisabled) {
        isNotificationsDisabled = notificationsDisabled;
    }

    /**
     * Placed after the accessors, but Gson and Room match fields by name, so the position does not
     * change the mapping. It defaults to false like the other flags.
     */
    @Expose
    @SerializedName("isNotificationsDisabled")
    private Boolean isNotificationsDisabled = false;
}
