/*
 * Models one chat message as both a Room table row and a Gson-mapped JSON object. Reply, contact,
 * file, forward and geo-position details are flattened into the same row through @Embedded
 * objects, each under its own column prefix. The flag, status and text fields carry non-null
 * defaults. clientMessageId is a fresh random UUID for each instance, and isSelected is kept only
 * in memory.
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
import java.util.UUID;

import org.parceler.Transient;

@Entity
public class BiMessage {


    @Expose
    @SerializedName("changeDate")
    private Date changeDate;
    @Expose
    @SerializedName("createdDate")
    private Date createdDate;
    @Expose
    @SerializedName("contactId")
    private String contactId;
    @Expose
    @SerializedName("isDeleted")
    private Boolean isDeleted = false;
    @Expose
    @SerializedName("isEdited")
    private Boolean isEdited = false;
    /**
     * Starts at -10 rather than null, so getStatus returns that value until the JSON or a setter
     * supplies another.
     */
    @Expose
    @SerializedName("status")
    private Integer status = -10;
    /**
     * Defaults to an empty string, so getText returns non-null unless text is set to null
     * explicitly.
     */
    @Expose
    @SerializedName("text")
    private String text = "";
    @Expose
    @SerializedName("recipientUserId")
    private String recipientUserId;
    /**
     * Not stored by Room, not parcelled and not exposed to Gson. The flag therefore resets to
     * false whenever a message is built or reloaded.
     */
    @Transient
    @Ignore
    private Boolean isSelected = false;

    public BiReplyToMessage getReplyToMessage() {
        return replyToMessage;
    }

    public void setReplyToMessage(BiReplyToMessage replyToMessage) {
        this.replyToMessage = replyToMessage;
    }

    /**
     * Each embedded object has its own prefix (reply, contact, fileinfo, forward, geo), so their
     * fields cannot collide in the single message table. On read, Room sets the object to null
     * when all of its prefixed columns are null.
     */
    @Expose
    @SerializedName("replyToMessage")
    @Embedded(prefix = "reply")
    private BiReplyToMessage replyToMessage;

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

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean isDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Boolean isEdited() {
        return isEdited;
    }

    public void setIsEdited(Boolean isEdited) {
        this.isEdited = isEdited;
    }

    public String getRecipientUserId() {
        return recipientUserId;
    }

    public void setRecipientUserId(String recipientUserId) {
        this.recipientUserId = recipientUserId;
    }


    /**
     * The server id doubles as the Room primary key. A message needs an id before it can be
     * inserted, and two messages with the same id cannot occupy two rows.
     */
    @Expose
    @SerializedName("id")
    @PrimaryKey
    @NonNull
    private String id;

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

    @Expose
    @SerializedName("senderName")
    private String senderName;
    @Expose
    @SerializedName("senderUserId")
    private String senderUserId;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Expose
    @SerializedName("chatId")
    private String chatId;
    @Expose
    @SerializedName("chatType")
    private Integer chatType;
    @Expose
    @SerializedName("inOutType")
    private Integer inOutType;
    @Expose
    @SerializedName("type")
    private Integer type;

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

    public Integer getInOutType() {
        return inOutType;
    }

    public void setInOutType(Integer inOutType) {
        this.inOutType = inOutType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    @Expose
    @SerializedName("contactInfo")
    @Embedded(prefix = "contact")
    private ContactInfo contactInfo;

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    @Expose
    @SerializedName("fileInfo")
    @Embedded(prefix = "fileinfo")
    private FileInfo fileInfo;

    public Boolean isSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public ForwardInfo getForwardInfo() {
        return forwardInfo;
    }

    public void setForwardInfo(ForwardInfo forwardInfo) {
        this.forwardInfo = forwardInfo;
    }

    /**
     * The JSON key is "forwardedFrom", while the field and its column prefix use forward. Renaming
     * either side leaves the other unchanged.
     */
    @Expose
    @SerializedName("forwardedFrom")
    @Embedded(prefix = "forward")
    private ForwardInfo forwardInfo;

    public String getClientMessageId() {
        return clientMessageId;
    }

    public void setClientMessageId(String clientMessageId) {
        this.clientMessageId = clientMessageId;
    }

    /**
     * Generated at construction, so each new message has a distinct id before any server id
     * exists. Gson or Room overwrites it when the JSON or the stored row supplies a value.
     */
    @Expose
    @SerializedName("clientMessageId")
    private String clientMessageId = UUID.randomUUID().toString();

    public GeoPositionInfo getGeoPositionInfo() {
        return geoPositionInfo;
    }

    public void setGeoPositionInfo(GeoPositionInfo geoPositionInfo) {
        this.geoPositionInfo = geoPositionInfo;
    }

    @Expose
    @SerializedName("geoPositionInfo")
    @Embedded(prefix = "geo")
    private GeoPositionInfo geoPositionInfo;
}
