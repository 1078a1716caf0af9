/*
 * Carries one record of sixteen text fields, all held and returned as plain strings with no
 * parsing, defaulting or validation. Every field is public and has a getter but no setter.
 */
package bi.bigroup.life.data.models.indicatives;

public class IndicativesSubCategories {
    public String id;
    public String category;
    public String name;
    public String groupBy;
    public String country;
    public String city;
    public String unit;
    /**
     * cost and costVat stay strings here, so any arithmetic needs the caller to parse them first
     * and to handle null or non-numeric text.
     */
    public String cost;
    public String costVat;
    public String descr;
    public String priceDate;
    public String holding;
    public String type;
    /**
     * hasDelivery is a string rather than a boolean, so callers must compare its text themselves.
     */
    public String hasDelivery;
    public String code;
    public String deletedDate;

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getGroupBy() {
        return groupBy;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getUnit() {
        return unit;
    }

    public String getCost() {
        return cost;
    }

    public String getCostVat() {
        return costVat;
    }

    public String getDescr() {
        return descr;
    }

    public String getPriceDate() {
        return priceDate;
    }

    public String getHolding() {
        return holding;
    }

    public String getType() {
        return type;
    }

    public String getHasDelivery() {
        return hasDelivery;
    }

    public String getCode() {
        return code;
    }

    public String getDeletedDate() {
        return deletedDate;
    }
}
