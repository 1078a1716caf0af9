package bi.bigroup.life.data.repository.auth;

import bi.bigroup.life.data.models.auth.Auth;
import bi.bigroup.life.data.network.api.bi_group.API;
import bi.bigroup.life.data.params.auth.AuthParams;
import bi.bigroup.life.data.params.auth.NewPwdParams;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Implementations receive their API through setAPI before making requests.
 */
public interface AuthRepository {

    void setAPI(API api);

    Observable<Auth> signIn(AuthParams params);

    Observable<String> postFCMToken(String fcmToken, int platform);

    /**
     * Sets the signed-in user's new password.
     */
    Observable<ResponseBody> newPassword(NewPwdParams params);

    /**
     * Sets a forgotten password; the server finds the user by the mobile phone.
     */
    Observable<ResponseBody> resetPassword(String phone, NewPwdParams params);
}
