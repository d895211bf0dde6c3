/*
 * Watches whether the user has left the place of their latest open check-in. Fixes arrive through
 * onHandleWork or onStartCommand, and both store the fix in lastLocation. Both then query
 * QRService for records not yet checked out, with checkCheckout as the callback. checkCheckout
 * measures the distance from that stored fix to the last record and, past 500 meters, schedules a
 * notification and cancels the location alarm. Other start actions check everything out, remove
 * the shown notification or cancel the alarm.
 */
package com.caldetra.guvenlekal.valradex.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import androidx.core.app.JobIntentService
import app.callbacks2.AlarmScheduler
import app.callbacks2.AlarmSchedulerImpl
import app.qrcode.QrCodeEntity
import app.rx.RxUtils
import app.support.DebugLog
import app.support.NotificationScheduler
import com.caldetra.guvenlekal.valradex.qr.QRService
import com.caldetra.guvenlekal.valradex.receiver.LocationChangeReceiver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Calculates distance based on Haversine formula
 *  Check out for the user in the safezone
 *  If the distance is bigger than 500 meters, a notification is scheduled and location checks are cancelled
 */
@AndroidEntryPoint
class SafeZoneService : Hilt_SafeZoneService() {
    public override fun onHandleWork(intent: Intent) {
        DebugLog.log("Safezone onHandle Work $intent")
        when (intent.action) {

            "action_location_change" -> {
                DebugLog.log("location check")
                val extraLoc = intent.getParcelableExtra<Location>("location")
                if (extraLoc != null) {
                    lastLocation = extraLoc
                    RxUtils.subscribe(qrService.getNonCheckOutedRecords(), ::checkCheckout, {})
                }
                stopSelf()
            }
        }
    }

    /**
     * checkCheckout reads this when the records query delivers, so it must be set before that
     * query is subscribed.
     */
    private var lastLocation: Location? = null

    @Inject
    lateinit var qrService: QRService


    @Inject
    lateinit var notificationService: NotificationScheduler;

    /**
     * The alarm cancel only finds an alarm whose PendingIntent matches this one in component,
     * action and request code 0. From API 31 a mutability flag is required, hence the two flag
     * sets.
     */
    fun cancelLocationCheck() {
        val intent = Intent(applicationContext, LocationChangeReceiver::class.java).apply {
            action = "location_change"
        }
        val pendingIntent = PendingIntent.getBroadcast(
            applicationContext, 0, intent, if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
        val alarmScheduler: AlarmScheduler = AlarmSchedulerImpl(applicationContext)
        alarmScheduler.cancel(pendingIntent)
        DebugLog.log("Location check dissabled")
    }

    override fun onCreate() {
        super.onCreate()
    }
    override fun onDestroy() {
        super.onDestroy()
        DebugLog.log("SafeZone service onDestroy")
    }

    /**
     * Because super is not called, intents delivered by startService, as on devices below API 26,
     * are handled here rather than queued for onHandleWork.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        DebugLog.log("onStart command $intent")
        val notificationManager =applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        when (intent?.action) {

            "action_start" -> {
                DebugLog.log("action start")
            }
            "action_location_disable" -> {
                cancelLocationCheck();
            }
            "action_notification_cancel" -> {
                DebugLog.log("notification cancel")
                // Removes the notification posted under ID 1990, the same ID the checkout branch
                // cancels.
                notificationManager.cancel(1990)
            }
            "action_checkout" -> {
                DebugLog.log("checkout operation running ")
                // The notification is cancelled on the next line regardless of how the checkout
                // ends.
                RxUtils.subscribe(qrService.checkOutAll(), { DebugLog.log("checkout complete") }, {})
                notificationManager?.cancel(1990);
            }
            "action_location_change" -> {
                DebugLog.log("location check")
                lastLocation = intent?.getParcelableExtra<Location>("location")
                RxUtils.subscribe(qrService.getNonCheckOutedRecords(), ::checkCheckout, {})
            }
            "action_check_for_notification" -> {
                DebugLog.log("check for notification");
            }
        }
        // If the process is killed, the system may recreate the service with a null intent, which
        // matches no branch above.
        return Service.START_STICKY;
    }

    fun checkCheckout(records: List<QrCodeEntity>) {
        // With no open check-ins there is nothing to guard, so location checks stop.
        if(records.isNullOrEmpty()){
            cancelLocationCheck();
        }else{
            val safeZone = records.last();
            // A check-in saved without a location gives no zone to measure from.
            val safeZoneLatitude = safeZone.latitude?.toFloat() ?: return
            val safeZoneLongitude = safeZone.longitude?.toFloat() ?: return
            val latitude = (lastLocation!!.latitude).toFloat()
            val longitude = (lastLocation!!.longitude).toFloat()

            val result1 = Math.toRadians(latitude.toDouble() - safeZoneLatitude.toDouble())
            val result2 = Math.toRadians(longitude.toDouble() - safeZoneLongitude)
            // This is the squared half-chord between the two points on a unit sphere, built from
            // the deltas in radians. The next line turns it into a central angle and multiplies it
            // by 3958.75 × 1609 ≈ 6,369,629 m.
            val dst: Double = (Math.sin(result1 / 2) * Math.sin(result1 / 2)
                    + Math.cos(Math.toRadians(safeZoneLatitude.toDouble())) * Math.cos(Math.toRadians(latitude.toDouble())) *
                    Math.sin(result2 / 2) * Math.sin(result2 / 2))
            // Earth radius in miles, converted to meters
            val distance = (Math.atan2(Math.sqrt(dst), Math.sqrt(1 - dst)) * 2 * 3958.75 * 1609).toFloat()
                DebugLog.log("detected distance $distance");
                // Example: a fix 0.005° of latitude from the zone gives about 8.727e-5 rad, times
                // 6,369,629 m ≈ 556 m. That passes 500, so a notification is scheduled and
                // location checks are cancelled.
                if(distance>500.0f){
                notificationService.scheduleNotification(2,safeZone.subjectName,safeZone.qrId)
                cancelLocationCheck();
            }
        }

    }
}
