/*
 * Holds a chat user profile as mapped from JSON by Gson. It has no Room annotations and no logic
 * beyond getters and setters, so it is never stored as a table.
 */
package bi.bigroup.life.data.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyChatProfile {

    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("workPhoneNumber")
    @Expose
    private String workPhoneNumber;
    /**
     * Typed Object, so Gson fills it with whatever JSON type arrives. A string stays a String, a
     * number becomes a Double (77012 reads back as 77012.0), an object becomes a map, and null
     * stays null. Callers must check the runtime type before using it.
     */
    @SerializedName("mobilePhoneNumber")
    @Expose
    private Object mobilePhoneNumber;
    @SerializedName("employeeCode")
    @Expose
    private String employeeCode;
    @SerializedName("uniqueKey")
    @Expose
    private String uniqueKey;
    /**
     * Has no default, so it is null rather than false when the key is absent.
     */
    @SerializedName("isOnline")
    @Expose
    private Boolean isOnline;
    /**
     * Kept as the raw string, unlike the Date fields in BiChat and BiMessage. No date parsing
     * happens here, so any format passes through unchanged.
     */
    @SerializedName("lastConnectedDate")
    @Expose
    private String lastConnectedDate;
    @SerializedName("id")
    @Expose
    private String id;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Boolean isOnline) {
        this.isOnline = isOnline;
    }

    public String getLastConnectedDate() {
        return lastConnectedDate;
    }

    public void setLastConnectedDate(String lastConnectedDate) {
        this.lastConnectedDate = lastConnectedDate;
    }

    public Object getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public void setMobilePhoneNumber(Object mobilePhoneNumber) {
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

}
