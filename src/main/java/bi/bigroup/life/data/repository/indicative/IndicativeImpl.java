/*
 * Wraps the API's indicative-category calls so each returned Observable subscribes on the RxJava
 * io scheduler and delivers results on the Android main thread. setAPI must run before either
 * getter is called.
 */
package bi.bigroup.life.data.repository.indicative;

import bi.bigroup.life.data.models.indicatives.IndicativeCategories;
import bi.bigroup.life.data.models.indicatives.IndicativesSubCategories;
import bi.bigroup.life.data.network.api.bi_group.API;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IndicativeImpl implements IndicativeRepository{

    /**
     * Null until setAPI runs; both getters dereference it.
     */
    private API api;


    @Override
    public void setAPI(API api) {
        this.api = api;
    }


    @Override
    public Observable<IndicativeCategories> getIndicativeCategories() {
        return api.getIndicativeCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<IndicativesSubCategories>> getSubCategories(List<String> filters) {
        return api.getSubCategories(filters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
