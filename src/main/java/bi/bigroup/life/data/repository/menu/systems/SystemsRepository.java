/*
 * Contract for loading the systems list; setAPI must be called before getIndicativeCategories,
 * which returns that list.
 */
package bi.bigroup.life.data.repository.menu.systems;

import bi.bigroup.life.data.models.menu.Systems;
import bi.bigroup.life.data.network.api.bi_group.API;

import java.util.List;

import rx.Observable;

public interface SystemsRepository {

    void setAPI(API api);

    Observable<List<Systems>> getIndicativeCategories();

}
