package bi.bigroup.life.data.cache.preferences;

import bi.bigroup.life.data.models.auth.Auth;
import bi.bigroup.life.data.models.user.User;
import bi.bigroup.life.data.params.auth.AuthParams;

/**
 * What the app keeps between starts: the session (sign-in answer), the credentials the user
 * signed in with, and the cached profile.
 */
public interface Preferences {

    Auth getAuth();

    void setAuth(Auth auth);

    AuthParams getAuthParams();

    void setAuthParams(AuthParams authParams);

    User getUser();

    void setUser(User user);

    /**
     * Forgets the session and the cached profile; the user has to sign in again.
     */
    void clearSession();
}
