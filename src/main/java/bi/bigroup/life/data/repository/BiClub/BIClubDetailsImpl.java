/*
 * Loads BI Club details for an id through the API given to setAPI, which has to be called before
 * getDetailsInfo.
 */
package bi.bigroup.life.data.repository.BiClub;

import bi.bigroup.life.data.models.user.biClub.BIClubDetails;
import bi.bigroup.life.data.network.api.bi_group.API;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BIClubDetailsImpl implements BIClubDetailsRepository {

    private API api;

    @Override
    public void setAPI(API api) {
        this.api = api;
    }

    @Override
    public Observable<BIClubDetails> getDetailsInfo(String id) {
        // The request runs on the RxJava io scheduler, and subscribers receive the result on the
        // Android main thread.
        return api.getDetailsInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
