/*
 * Auth calls (sign-in, push-token registration, setting a new password and resetting one) are
 * forwarded to the API given to setAPI. Each subscribes on the io scheduler and delivers on the
 * Android main thread. AuthRepositoryProvider creates the shared instance and sets its API before
 * handing it out.
 */
package bi.bigroup.life.data.repository.auth;

import bi.bigroup.life.data.models.auth.Auth;
import bi.bigroup.life.data.network.api.bi_group.API;
import bi.bigroup.life.data.params.auth.AuthParams;
import bi.bigroup.life.data.params.auth.NewPwdParams;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class AuthRepositoryImpl implements AuthRepository {

    /**
     * Null until setAPI runs, and every method dereferences it, so a call made before that throws
     * NullPointerException.
     */
    private API api;

    @Override
    public void setAPI(API api) {
        this.api = api;
    }

    @Override
    public Observable<Auth> signIn(AuthParams params) {
        return api.signIn(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<String> postFCMToken(String fcmToken, int platform) {
        return api.postFCMToken(fcmToken, platform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> newPassword(NewPwdParams params) {
        return api.newPassword(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The phone goes to the API as its own argument, beside the params body.
     */
    @Override
    public Observable<ResponseBody> resetPassword(String phone, NewPwdParams params) {
        return api.resetPassword(phone, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
