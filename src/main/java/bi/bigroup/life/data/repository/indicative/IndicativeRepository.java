/*
 * Contract for loading indicative categories and filtered subcategories; implementations need
 * setAPI called before either query.
 */
package bi.bigroup.life.data.repository.indicative;

import bi.bigroup.life.data.models.indicatives.IndicativeCategories;
import bi.bigroup.life.data.models.indicatives.IndicativesSubCategories;
import bi.bigroup.life.data.network.api.bi_group.API;

import java.util.List;

import rx.Observable;

public interface IndicativeRepository {

    void setAPI(API api);

    Observable<IndicativeCategories> getIndicativeCategories();

    /**
     * IndicativeImpl passes the filter list to the API as given.
     */
    Observable<List<IndicativesSubCategories>> getSubCategories(List<String> filters);

}
