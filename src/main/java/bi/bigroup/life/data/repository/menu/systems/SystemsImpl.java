/*
 * Fetches the systems list through the API, subscribing on the io scheduler and observing on the
 * Android main thread; setAPI must run first.
 */
package bi.bigroup.life.data.repository.menu.systems;

import bi.bigroup.life.data.models.menu.Systems;
import bi.bigroup.life.data.network.api.bi_group.API;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SystemsImpl implements SystemsRepository{

    private API api;

    @Override
    public void setAPI(API api) {
        this.api = api;
    }


    /**
     * Returns the API's systems list, not indicative categories.
     */
    @Override
    public Observable<List<Systems>> getIndicativeCategories() {
        return api.getSystems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
