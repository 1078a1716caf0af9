package bi.bigroup.life.data.models.user;

import android.content.Context;

import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.StringUtils;

/**
 * One entry of the user's work history: a position held in an organization between two dates
 * (raw server strings; endDate is empty for the current position).
 */
@SuppressWarnings("unused")
public class Movements {

    public String position;
    public String organization;
    public String startDate;
    public String endDate;

    public String getPosition() {
        return position;
    }

    public String getOrganization() {
        return organization;
    }

    /**
     * Start date for display, or "" when there is none.
     */
    public String getStartDate(Context context) {
        return StringUtils.isStringOk(startDate) ? BiDateUtils.getDisplayableTime(startDate, context) : "";
    }

    /**
     * End date for display, or "" when there is none.
     */
    public String getEndDate(Context context) {
        return StringUtils.isStringOk(endDate) ? BiDateUtils.getDisplayableTime(endDate, context) : "";
    }
}
