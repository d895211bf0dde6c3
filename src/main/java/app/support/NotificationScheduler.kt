/*
 * Builds and schedules a delayed checkout reminder. scheduleNotification builds the notification
 * with createCheckoutNotification, wraps it in a broadcast to NotificationReceiver through
 * createNotificationPendingIntent, and hands that to AlarmManager. When the alarm fires, the
 * receiver gets the notification, the QR id and the id 1990 as extras. The notification's Yes and
 * No actions go back to SafeZoneService with the same QR id. createLocationRequest stands apart
 * and supplies the location update settings.
 */
package app.support

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import com.google.android.gms.location.LocationRequest
import com.caldetra.guvenlekal.valradex.api.ApiService
import com.caldetra.guvenlekal.valradex.receiver.NotificationReceiver
import com.caldetra.guvenlekal.valradex.services.SafeZoneService
import com.caldetra.guvenlekal.ui.activity.SplashActivity
import tr.gov.saglik.hayatevesigar.R

class NotificationScheduler(
    val context: Context,
    apiService: ApiService
) {



    /**
     * Intervals are in milliseconds: updates every 10 s, never faster, and batched for at most 5
     * minutes.
     */
    fun createLocationRequest(): LocationRequest {
        return LocationRequest().apply {
            interval = 10000L
            fastestInterval = 10000L
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            maxWaitTime = 300000L
        }
    }


    /**
     * Builds the notification but does not post it; createNotificationPendingIntent carries it to
     * the receiver.
     */
    fun createCheckoutNotification(qrId: String, placeName: String?): Notification {
        // ------------------------------
        // Create NotificationChannel for Android >= 8
        // ------------------------------
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The receiver's class name is both the channel id and its visible name, and the
            // builder below uses the same id.
            val name = NotificationReceiver::class.java.simpleName
            val description = ""
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // Creating a channel that already exists is allowed, so this can run on every call.
            val channel = NotificationChannel(name, name, importance)
            channel.description = description

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        val pendingIntentForDoCheckout: PendingIntent
        val pendingIntentForCancelCheckout: PendingIntent

        // ------------------------------
        // Creating notification action
        // ------------------------------
        val intentForDoCheckout = Intent(context, SafeZoneService::class.java)
        intentForDoCheckout.action = "action_checkout"
        intentForDoCheckout.putExtra("qrId",qrId)
        // Both service intents use request code 0, but their actions differ, so they are kept as
        // two separate PendingIntents.
        pendingIntentForDoCheckout = PendingIntent.getService(context, 0, intentForDoCheckout, PendingIntent.FLAG_IMMUTABLE)

        val intentForCancelCheckout = Intent(context, SafeZoneService::class.java)
        intentForCancelCheckout.action = "action_notification_cancel"
        intentForCancelCheckout.putExtra("qrId",qrId)
        pendingIntentForCancelCheckout = PendingIntent.getService(context, 0, intentForCancelCheckout, PendingIntent.FLAG_IMMUTABLE)

        // ------------------------------
        //  Creating notification
        // ------------------------------
        val mBuilder = NotificationCompat
            .Builder(context, NotificationReceiver::class.java.simpleName)
            .apply {

                            setContentTitle(context.getString(R.string.notification_checkout_title))
                            // placeName fills the format argument of the content string and may be
                            // null.
                            setContentText(context.getString(R.string.notification_checkout_content, placeName))
                            setAutoCancel(true)
                            setSmallIcon(R.mipmap.ic_launcher)
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            // Tapping the body opens SplashActivity. FLAG_CANCEL_CURRENT replaces
                            // any earlier intent with request code 1990.
                            setContentIntent(
                                PendingIntent.getActivity(
                    context,
                    1990,
                                    Intent(context, SplashActivity::class.java),
                                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                            )
                            addAction(
                                R.mipmap.ic_launcher,
                                context.getString(R.string.dialog_checkout_btn_yes),
                    pendingIntentForDoCheckout
                )
                            addAction(
                                R.mipmap.ic_launcher,
                                context.getString(R.string.dialog_checkout_btn_no),
                    pendingIntentForCancelCheckout
                )


            }
        return mBuilder.build()
    }


    /**
     * The broadcast carries the whole Notification as a Parcelable extra, along with the QR id and
     * 1990 as the id to post it under.
     */
    fun createNotificationPendingIntent(notification: Notification, qrId: String): PendingIntent {
        val intentBroadcast = Intent(context, NotificationReceiver::class.java).apply {
            action = "action_check_for_notification"
            putExtra("qrId",qrId)
            // Send notification id as extra
            putExtra("notification_id", 1990)

            // Send notification as extra
            putExtra("notification", notification)
        }

        // FLAG_CANCEL_CURRENT: if this pending intent already exists, cancel it and create a new one
        return  PendingIntent.getBroadcast(context, 1990,
            intentBroadcast, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    }


    /**
     * delay is in seconds. For example, delay 60 sets the trigger to the current elapsedRealtime
     * plus 60000 ms.
     */
    fun scheduleNotification(delay:Long, name: String,  qrId: String): Unit {
        DebugLog.log("schedule notification to $delay delay")

        val notificationPendingIntent = createNotificationPendingIntent(
            createCheckoutNotification(qrId, name),
            qrId)
        // Schedule the notification broadcast after `delay` seconds.
        val futureInMillis = SystemClock.elapsedRealtime() + delay * 1000
        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The indexed assignment is Kotlin's operator form of AlarmManager.set(type, triggerAt,
        // operation). ELAPSED_REALTIME_WAKEUP counts from boot, so clock changes don't shift it,
        // and it can wake the device.
        alarmManager[AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis] =
            notificationPendingIntent

    }



}
