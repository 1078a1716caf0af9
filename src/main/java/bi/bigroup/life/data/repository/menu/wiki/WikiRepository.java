/*
 * Contract for fetching the protocols list, with the API injected through setAPI before use.
 */
package bi.bigroup.life.data.repository.menu.wiki;

import bi.bigroup.life.data.models.menu.Protocols;
import bi.bigroup.life.data.network.api.bi_group.API;

import java.util.List;

import rx.Observable;

public interface WikiRepository {

    void setAPI(API api);

    Observable<List<Protocols>> getProtocols();

}
