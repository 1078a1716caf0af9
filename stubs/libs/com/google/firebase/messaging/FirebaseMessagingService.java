// Stand-in for firebase-messaging, which no registry here serves: only the members this app calls.
// It is a plain Service: nothing here talks to Google's servers. Messages and tokens reach the
// subclass only when something calls onMessageReceived / onNewToken on it (a test, for example).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with each push message. Does nothing here; subclasses override it. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** Called when the device gets a new push token. Does nothing here; subclasses override it. */
    public void onNewToken(String token) {
    }
}
