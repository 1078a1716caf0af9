/*
 * Loads protocols through the API, subscribing on the io scheduler and delivering on the Android
 * main thread.
 */
package bi.bigroup.life.data.repository.menu.wiki;

import bi.bigroup.life.data.models.menu.Protocols;
import bi.bigroup.life.data.network.api.bi_group.API;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WIkiImpl implements WikiRepository{

    /**
     * Set by setAPI; getProtocols throws a NullPointerException if called before.
     */
    private API api;

    @Override
    public void setAPI(API api) {
        this.api = api;
    }

    @Override
    public Observable<List<Protocols>> getProtocols() {
        return api.getProtocols()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
