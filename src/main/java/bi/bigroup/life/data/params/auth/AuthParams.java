/*
 * Holds login form input and checks it. Each validator returns the string resource id of the first
 * rule that fails, or 0 when the field is valid.
 */
package bi.bigroup.life.data.params.auth;

import android.support.annotation.StringRes;
import android.text.TextUtils;

import bi.bigroup.life.R;
import bi.bigroup.life.utils.StringUtils;

import org.parceler.Parcel;

@Parcel
public class AuthParams {
    public String login;
    public String password;

    @StringRes
    public int validateLogin() {
        if (TextUtils.isEmpty(login)) return R.string.field_error;
        return 0;
    }

    @StringRes
    public int validatePwd() {
        if (TextUtils.isEmpty(password)) return R.string.field_error;
        // The password needs at least six characters; a five-character one returns
        // password_invalid_error.
        if (StringUtils.length(password) < 6) return R.string.password_invalid_error;
        return 0;
    }
}
