/*
 * Fetches the app version for a platform code through the API given to setAPI, which has to be
 * called before getAppVersion.
 */
package bi.bigroup.life.data.repository.AppVersion;

import bi.bigroup.life.data.models.AppVersion;
import bi.bigroup.life.data.network.api.bi_group.API;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppVersionImpl implements AppVersionRepository {

    private API api;

    @Override
    public void setAPI(API api) {
        this.api = api;
    }

    @Override
    public Observable<AppVersion> getAppVersion(int platform) {
        // The request runs on the RxJava io scheduler, and subscribers receive the result on the
        // Android main thread.
        return api.getAppVersion(platform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
