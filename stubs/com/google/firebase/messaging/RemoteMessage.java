// Stand-in for RemoteMessage (com.google.firebase:firebase-messaging, which no registry serves):
// a received push message; the app reads none of its members.
package com.google.firebase.messaging;

public class RemoteMessage {
}
