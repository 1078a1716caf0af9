/*
 * Detailed record of one club partner, with a nested activity type and city list, whose fields are
 * public and also read through getters. Most getters return the field unchanged, but the two date
 * getters reformat through BiDateUtils and the logo getter turns a stream id into a URL, so
 * callers should read display values through the getters.
 */
package bi.bigroup.life.data.models.user.biClub;

import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.StringUtils;

import java.util.List;

public class BIClubDetails {

    public String activityField;
    public ActivityType activityType;
    public String address;
    public List<Cities> cities;
    public String discount;
    public String expirationDate;
    public String id;
    public String logoStreamId;
    public String name;
    public String organization;
    public String signDate;
    public String web;

    public String getActivityField() {
        return activityField;
    }

    public ActivityType getActivityType() {
        return activityType;
    }

    public String getAddress() {
        return address;
    }

    public List<Cities> getCities() {
        return cities;
    }

    public String getDiscount() {
        return discount;
    }

    /**
     * Returns the formatted date, not the raw field; getSignDate uses the same conversion.
     */
    public String getExpirationDate() {
        return BiDateUtils.getBirthDateStr(expirationDate);
    }

    public String getId() {
        return id;
    }

    public String getLogoStreamId() {
        // Yields an empty string, not null, when StringUtils.isStringOk rejects the id.
        return StringUtils.isStringOk(logoStreamId) ? Constants.buildStreamUrl(logoStreamId) : "";
    }

    public String getName() {
        return name;
    }

    public String getOrganization() {
        return organization;
    }

    public String getSignDate() {
        return BiDateUtils.getBirthDateStr(signDate);
    }

    public String getWeb() {
        return web;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing BIClubDetails.
     */
    public class ActivityType {

        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public class Cities {

        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
