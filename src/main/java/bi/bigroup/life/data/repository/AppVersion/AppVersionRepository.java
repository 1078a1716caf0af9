/*
 * Contract for fetching the app version for a platform code; implementations receive their API
 * through setAPI.
 */
package bi.bigroup.life.data.repository.AppVersion;

import bi.bigroup.life.data.models.AppVersion;
import bi.bigroup.life.data.network.api.bi_group.API;

import rx.Observable;

public interface AppVersionRepository {
    void setAPI(API api);

    Observable<AppVersion> getAppVersion(int platform);
}
