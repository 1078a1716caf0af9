/*
 * Holds the detail view of one vacancy in public fields with getters. Most getters return their
 * field unchanged; getPlanedCloseDate is the only one that transforms its value.
 */
package bi.bigroup.life.data.models.employees;

import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.StringUtils;

public class VacancyInfo {


    public String city, pozitsiya, organizaticya, dataOtkrytiya, podrazdelenie, trebovaniya, obyazannosti, responsibleHr;

    public String ssylka;

    public String reason;

    public String initiator;

    public String planedCloseDate;

    /**
     * Read through isOffered(), a method with the same name as this field; it defaults to false
     * when never assigned.
     */
    public boolean isOffered;

    /**
     * As a primitive int this can't be null, so an unset value reads as 0 and can't be told apart
     * from an actual 0.
     */
    public int predpolagaemyyDokhod;


    public String getSsylka() {
        return ssylka;
    }

    public String getPozitsiya() {
        return pozitsiya;
    }

    public String getOrganizaticya() {
        return organizaticya;
    }

    public String getDataOtkrytiya() {
        return dataOtkrytiya;
    }

    public String getPodrazdelenie() {
        return podrazdelenie;
    }

    public int getPredpolagaemyyDokhod() {
        return predpolagaemyyDokhod;
    }

    public String getTrebovaniya() {
        return trebovaniya;
    }

    public String getObyazannosti() {
        return obyazannosti;
    }

    public String getResponsibleHr() {
        return responsibleHr;
    }

    public String getPlanedCloseDate() {
        // Returns an empty string when StringUtils.isStringOk rejects the raw value; otherwise the
        // raw string goes to BiDateUtils.getDate and its result is returned as is.
        return StringUtils.isStringOk(planedCloseDate) ? BiDateUtils.getDate(planedCloseDate) : "";
    }

    public String getReason() {
        return reason;
    }

    public String getInitiator() {
        return initiator;
    }

    public boolean isOffered() {
        return isOffered;
    }

    public String getCity() {
        return city;
    }
}
