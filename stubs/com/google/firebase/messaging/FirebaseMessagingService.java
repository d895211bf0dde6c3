// Stand-in for FirebaseMessagingService (com.google.firebase:firebase-messaging, which no registry
// serves): only the members the app overrides. Nothing delivers messages or tokens; a caller (or a
// test) calls onNewToken/onMessageReceived on the service itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
