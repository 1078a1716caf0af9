// Stand-in for Crashlytics, which no registry here serves: only the members this app calls.
// Nothing is sent anywhere: the user name is kept and every log line goes to android.util.Log.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {

    private static final String TAG = "Crashlytics";

    private static volatile String userName;

    private Crashlytics() {
    }

    public static void setUserName(String name) {
        userName = name;
        Log.i(TAG, "user name: " + name);
    }

    public static void log(String message) {
        String user = userName;
        Log.i(TAG, user == null ? message : "[" + user + "] " + message);
    }
}
