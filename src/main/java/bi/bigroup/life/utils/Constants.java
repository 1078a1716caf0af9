package bi.bigroup.life.utils;

import android.net.Uri;

import bi.bigroup.life.config.BiGroupConfig;

/**
 * URLs of server-side images and files, built under BiGroupConfig.API_BASE_URL.
 */
public class Constants {

    /**
     * Avatar of an employee: {API_BASE_URL}Employees/{code}/Avatar. A null or blank code gives "",
     * which the image loaders treat as "no image".
     */
    public static String getProfilePicture(String code) {
        if (!StringUtils.isStringOk(code)) return "";
        return apiUrl("Employees/" + Uri.encode(code.trim()) + "/Avatar");
    }

    /**
     * A stored stream (image, video or file) by id: {API_BASE_URL}Streams/{id}.
     */
    public static String buildStreamUrl(String id) {
        if (!StringUtils.isStringOk(id)) return "";
        return apiUrl("Streams/" + Uri.encode(id.trim()));
    }

    /**
     * A document stream by guid: {API_BASE_URL}Streams/Documents/{guid}.
     */
    public static String buildStreamDocUrl(String guid) {
        if (!StringUtils.isStringOk(guid)) return "";
        return apiUrl("Streams/Documents/" + Uri.encode(guid.trim()));
    }

    /**
     * Joins a relative path to the API base URL read now, with exactly one slash between them.
     */
    private static String apiUrl(String path) {
        String base = BiGroupConfig.API_BASE_URL;
        return base.endsWith("/") ? base + path : base + "/" + path;
    }
}
