/*
 * Declares the two document-list fetches, each emitting a list of Documents, plus setAPI for the
 * client they use.
 */
package bi.bigroup.life.mvp.main.bioffice.doocuments;

import bi.bigroup.life.data.models.bioffice.Documents;
import bi.bigroup.life.data.network.api.bi_group.API;

import java.util.List;

import rx.Observable;

public interface DocumentsRepository {
    void setAPI(API api);

    Observable<List<Documents>> getVacancies();

    Observable<List<Documents>> getApproves();
}
