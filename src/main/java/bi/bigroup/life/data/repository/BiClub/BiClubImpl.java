package bi.bigroup.life.data.repository.BiClub;

import bi.bigroup.life.data.models.user.User;
import bi.bigroup.life.data.network.api.bi_group.API;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BiClubImpl implements BiClubRepository {

    private API api;

    @Override
    public void setAPI(API api) {
        this.api = api;
    }

    /**
     * The club card shows the signed-in user, so this is the profile request.
     */
    @Override
    public Observable<User> getUser() {
        return api.getUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
