package bi.bigroup.life.utils.permission;

import android.Manifest;

/**
 * Runtime permissions the app asks for, alone or in groups.
 */
public class PermissionRequestCodes {

    /**
     * Writing to shared storage (downloads, picked files).
     */
    public static final String PERM_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Reading shared storage.
     */
    private static final String PERM_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * What picking and saving files needs: read and write access to shared storage.
     */
    public static final String[] PERMISSIONS_STORAGE = {
            PERM_READ_EXTERNAL_STORAGE,
            PERM_WRITE_EXTERNAL_STORAGE
    };
}
