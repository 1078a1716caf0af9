package bi.bigroup.life.data.models.chat;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A chat user (GET users), cached in the BiChatContact table. The field order is the column order
 * of that table. The contact list screens also reuse it for group rows: then id is the chat id and
 * type the chat type.
 */
@Entity
public class BiChatContact {

    @Expose
    @SerializedName("employeeCode")
    private String employeeCode;
    @Expose
    @SerializedName("fullname")
    private String fullname;
    /**
     * Chat user id; a contact with an existing id replaces that row.
     */
    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Primitive, so the column is NOT NULL and an absent key reads as 0.
     */
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("mobilePhoneNumber")
    private String mobilePhoneNumber;
    /**
     * Login-like handle that messages mention; looked up by getContactFromAD.
     */
    @Expose
    @SerializedName("uniqueKey")
    private String uniqueKey;
    @Expose
    @SerializedName("workPhoneNumber")
    private String workPhoneNumber;
    /**
     * Selection state of the contact list only: not a column and not sent.
     */
    @Ignore
    private boolean checked;

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public String getWorkPhoneNumber() {
        return workPhoneNumber;
    }

    public void setWorkPhoneNumber(String workPhoneNumber) {
        this.workPhoneNumber = workPhoneNumber;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
