/*
 * Holds a new password and its confirmation. Each check returns the string resource id of the
 * first rule that fails, or 0 when the field is valid.
 */
package bi.bigroup.life.data.params.auth;

import android.support.annotation.StringRes;
import android.text.TextUtils;

import bi.bigroup.life.R;
import bi.bigroup.life.utils.StringUtils;

public class NewPwdParams {
    public String password;
    public String password_confirmation;

    @StringRes
    public int validatePwd() {
        if (TextUtils.isEmpty(password)) return R.string.field_error;
        if (StringUtils.length(password) < 6) return R.string.password_invalid_error;
        // The password must be from 6 to 255 characters; a length of 256 returns
        // form_input_too_long.
        if (StringUtils.length(password) > 255) return R.string.form_input_too_long;
        return 0;
    }


    public int validateConfirmPwd() {
        if (TextUtils.isEmpty(password_confirmation)) return R.string.field_error;
        // This checks the length of password, not of the confirmation, before comparing them. The
        // order decides which message shows: a five-character password reports the length error
        // rather than a mismatch.
        if (StringUtils.length(password) < 6) return R.string.password_invalid_error;
        if (!password.equals(password_confirmation)) return R.string.passwords_not_matches;
        // The comparison is exact and case-sensitive. This length limit is reached only when the
        // confirmation already equals the password.
        if (StringUtils.length(password_confirmation) > 255) return R.string.form_input_too_long;
        return 0;
    }


}
