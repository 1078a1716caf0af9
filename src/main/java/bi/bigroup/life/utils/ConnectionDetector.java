package bi.bigroup.life.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection (needs ACCESS_NETWORK_STATE).
 */
public class ConnectionDetector {

    /**
     * True when the active network is connected or connecting.
     */
    public static boolean isInternetOn(Context context) {
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }
}
