/*
 * Contract for fetching the list of boards for a token; implementations receive their API through
 * setAPI.
 */
package bi.bigroup.life.data.repository.bioffice.tasks_sdesk;

import bi.bigroup.life.data.models.bioffice.boards.Boards;
import bi.bigroup.life.data.network.api.bi_group.API;

import java.util.List;

import rx.Observable;

public interface TasksBoardRepository {
    void setAPI(API api);

    Observable<List<Boards>> getBoardNames(String token);

}
