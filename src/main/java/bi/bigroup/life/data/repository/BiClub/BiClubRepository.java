/*
 * Contract for loading a User; implementations receive their API through setAPI.
 */
package bi.bigroup.life.data.repository.BiClub;

import bi.bigroup.life.data.models.user.User;
import bi.bigroup.life.data.network.api.bi_group.API;

import rx.Observable;

public interface BiClubRepository {

    void setAPI(API api);

    Observable<User> getUser();
}
