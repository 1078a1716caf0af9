/*
 * Keeps the session's auth, auth params and user in one private SharedPreferences file, each as
 * Gson JSON text under its own key. The getters parse through read and the setters serialize
 * through write. Each change is saved with apply, so it shows in memory at once and reaches disk
 * in the background.
 */
package bi.bigroup.life.data.cache.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import bi.bigroup.life.data.models.auth.Auth;
import bi.bigroup.life.data.models.user.User;
import bi.bigroup.life.data.params.auth.AuthParams;

/**
 * Preferences kept as JSON in the app's SharedPreferences.
 */
public class PreferencesProvider implements Preferences {

    private static final String PREFERENCES_NAME = "bi_life_preferences";
    private static final String KEY_AUTH = "auth";
    private static final String KEY_AUTH_PARAMS = "auth_params";
    private static final String KEY_USER = "user";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public PreferencesProvider(Context context) {
        // The application context is used, so this provider does not keep the given context alive.
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public Auth getAuth() {
        return read(KEY_AUTH, Auth.class);
    }

    @Override
    public void setAuth(Auth auth) {
        write(KEY_AUTH, auth);
    }

    @Override
    public AuthParams getAuthParams() {
        return read(KEY_AUTH_PARAMS, AuthParams.class);
    }

    @Override
    public void setAuthParams(AuthParams authParams) {
        write(KEY_AUTH_PARAMS, authParams);
    }

    @Override
    public User getUser() {
        return read(KEY_USER, User.class);
    }

    @Override
    public void setUser(User user) {
        write(KEY_USER, user);
    }

    @Override
    public void clearSession() {
        // Auth params are left in place, so they outlive a logout.
        preferences.edit().remove(KEY_AUTH).remove(KEY_USER).apply();
    }

    private <T> T read(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        // A missing key returns null without calling Gson.
        return json == null ? null : gson.fromJson(json, type);
    }

    private void write(String key, Object value) {
        // Storing null removes the key, so a later read returns null.
        preferences.edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }
}
