package bi.bigroup.life.data.repository.auth;

import bi.bigroup.life.data.models.auth.Auth;
import bi.bigroup.life.data.network.api.bi_group.API;
import bi.bigroup.life.data.params.auth.AuthParams;

import rx.Observable;

/**
 * Implementations receive their API through setAPI before making requests.
 */
public interface AuthRepository {

    void setAPI(API api);

    Observable<Auth> signIn(AuthParams params);

    Observable<String> postFCMToken(String fcmToken, int platform);
}
