package bi.bigroup.life.data.models.chat;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A member of a group chat (BiChat.members, GROUP_MEMBER_CHANGED), cached in the Member table.
 * The field order is the column order of that table. id is a local key: the socket code copies
 * the id of the stored row for the same groupId and userId, or makes a random UUID.
 */
@Entity
public class Member {

    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("userId")
    private String userId;
    /**
     * Chat id of the group; set by the client when it stores the member.
     */
    @Expose
    @SerializedName("groupId")
    private String groupId;
    /**
     * No default: null when the key is absent, and the member list checks for that.
     */
    @Expose
    @SerializedName("isAdmin")
    private Boolean isAdmin;
    /**
     * Defaults to false so that a member whose JSON lacks the key is stored as 0 and matches the
     * "isDeleted != 1" query of active members.
     */
    @Expose
    @SerializedName("isDeleted")
    private Boolean isDeleted = false;
    @Expose
    @SerializedName("deletedDate")
    private Date deletedDate;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("isTyping")
    private Boolean isTyping = false;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Boolean isAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public Boolean isDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Date getDeletedDate() {
        return deletedDate;
    }

    public void setDeletedDate(Date deletedDate) {
        this.deletedDate = deletedDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean isTyping() {
        return isTyping;
    }

    public void setIsTyping(Boolean isTyping) {
        this.isTyping = isTyping;
    }
}
