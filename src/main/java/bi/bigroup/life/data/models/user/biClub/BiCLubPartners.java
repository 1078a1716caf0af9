/*
 * Flat partner record: the activity type is a bare id, cities is one string, and it adds a
 * deletedDate field. Unlike BIClubDetails, the sign and expiration dates come back raw; only the
 * logo getter transforms its value.
 */
package bi.bigroup.life.data.models.user.biClub;

import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.StringUtils;

public class BiCLubPartners {

    public String id;
    public String name;
    public String organization;
    public String activityField;
    public String activityTypeId;
    public String web;
    public String discount;
    public String signDate;
    public String expirationDate;
    public String logoStreamId;
    public String deletedDate;
    public String address;
    /**
     * Cities as a single string rather than a list of objects.
     */
    public String cities;

    public String getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public String getOrganization() {
        return organization;
    }
    public String getActivityField() {
        return activityField;
    }
    public String getActivityTypeId() {
        return activityTypeId;
    }
    public String getWeb() {
        return web;
    }
    public String getDiscount() {
        return discount;
    }
    public String getSignDate() {
        return signDate;
    }
    public String getExpirationDate() {
        return expirationDate;
    }

    /**
     * Builds a stream URL from the id, or returns an empty string when StringUtils.isStringOk
     * rejects it.
     */
    public String getLogoStreamId() {
        return StringUtils.isStringOk(logoStreamId) ? Constants.buildStreamUrl(logoStreamId) : "";
    }
    public String getDeletedDate() {
        return deletedDate;
    }
    public String getAddress() {
        return address;
    }
    public String getCities() {
        return cities;
    }

}
