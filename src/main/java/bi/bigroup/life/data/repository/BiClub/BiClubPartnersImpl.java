/*
 * Loads BI Club partners page by page, plus the category and city lists, through the API given to
 * setAPI. That API has to be set before any of the three fetch methods is called. Each fetch
 * subscribes on the RxJava io scheduler and delivers results on the Android main thread.
 */
package bi.bigroup.life.data.repository.BiClub;

import bi.bigroup.life.data.models.user.biClub.BiCLubPartners;
import bi.bigroup.life.data.models.user.biClub.Categories;
import bi.bigroup.life.data.models.user.biClub.Cities;
import bi.bigroup.life.data.network.api.bi_group.API;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BiClubPartnersImpl implements BiClubPartnersRepository {

    private API api;

    @Override
    public void setAPI(API api) {
        this.api = api;
    }

    @Override
    public Observable<List<BiCLubPartners>> getPartnersList(int page, int perPage, List<String> sort, String search) {
        // Only the first sort entry reaches the API. For example, the list [name, date] sends
        // name. An empty list makes get(0) throw IndexOutOfBoundsException, and a null list throws
        // NullPointerException, both when this method is called.
        return api.getPartnersList(page, perPage, sort.get(0), search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<Categories>> getCategories() {
        return api.getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<Cities>> getCities() {
        return api.getCities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
