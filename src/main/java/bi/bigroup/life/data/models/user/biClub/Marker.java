package bi.bigroup.life.data.models.user.biClub;

import bi.bigroup.life.utils.StringUtils;

/**
 * A point on the BI-club partner map: coordinates and the comma-separated ids of the partner's
 * branches at that point.
 */
@SuppressWarnings("unused")
public class Marker {

    public Double lat;
    public Double lon;
    public String filialIDs;

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    /**
     * Never null, so it can be cut and split directly.
     */
    public String getFilialIDs() {
        return StringUtils.replaceNull(filialIDs);
    }
}
