/*
 * Contract for loading BI Club details by id; implementations receive their API through setAPI.
 */
package bi.bigroup.life.data.repository.BiClub;

import bi.bigroup.life.data.models.user.biClub.BIClubDetails;
import bi.bigroup.life.data.network.api.bi_group.API;

import rx.Observable;

public interface BIClubDetailsRepository {
    void setAPI(API api);

    Observable<BIClubDetails> getDetailsInfo(String id);
}
