/*
 * Holds one notification with its message, numeric event type and creation time. The message
 * getter goes through StringUtils.replaceNull, and the date getter needs an Android Context to
 * format the time.
 */
package bi.bigroup.life.data.models.notifications;

import android.content.Context;

import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.StringUtils;

public class Notification {
    public String id;
    public String entityId;

    public String message;
    public Integer eventType;
    public String createDate;

    public String authorName;

    public String getMessage() {
        return StringUtils.replaceNull(message);
    }

    public String getCreateDate(Context context) {
        return BiDateUtils.getDisplayableTime(createDate, context);
    }

}
