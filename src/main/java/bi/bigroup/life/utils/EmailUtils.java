package bi.bigroup.life.utils;

import android.util.Patterns;

/**
 * E-mail address checks.
 */
public class EmailUtils {

    /**
     * True when the text, trimmed, is a well-formed e-mail address (Android's EMAIL_ADDRESS
     * pattern). Null or blank gives false.
     */
    public static boolean isEmailValid(String email) {
        if (email == null) return false;
        String trimmed = email.trim();
        return !trimmed.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(trimmed).matches();
    }
}
