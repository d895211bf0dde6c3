/*
 * Posts a ready-built Notification that arrives in a broadcast, under the int ID sent with it. The
 * companion constants name the two extras a sender must fill.
 */
package com.caldetra.guvenlekal.valradex.receiver

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.support.DebugLog

/**
 * Notification receiver instance
 */
class NotificationReceiver :  BroadcastReceiver(){
    override fun onReceive(context: Context?, intent: Intent?) {
        DebugLog.log("Notification receiver");
        val notificationManager =
            context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = intent!!.getParcelableExtra<Notification>(NOTIFICATION);
        // A missing ID falls back to 0, and a missing notification means nothing is posted.
        val id = intent.getIntExtra(NOTIFICATION_ID, 0)
        notification?.let { notificationManager.notify(id, it) }
    }
    companion object {
        const val NOTIFICATION = "notification"
        const val NOTIFICATION_ID = "notification_id"
    }
}
