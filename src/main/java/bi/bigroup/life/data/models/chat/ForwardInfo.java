package bi.bigroup.life.data.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Author of a forwarded message. It arrives under the JSON key "forwardedFrom" of BiMessage (the
 * key is set there), and BiMessage embeds it with the "forward" prefix (columns forwarduserId,
 * forwardfullname).
 */
public class ForwardInfo {

    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("fullname")
    private String fullname;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }
}
