/*
 * Holds a list of grouping strings, exposed through one getter.
 */
package bi.bigroup.life.data.models.indicatives;

import java.util.List;

public class IndicativeCategories {
    public List<String> groupByList;

    public List<String> getGroupByList() {
        return groupByList;
    }
}
