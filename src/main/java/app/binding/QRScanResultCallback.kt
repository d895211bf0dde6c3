/*
 * Handles a successful category lookup for a scanned QR code: it schedules a notification, may
 * move location tracking to a background broadcast, then opens the result screen and closes the
 * scanner. The move happens only when device location is on, the entity has a longitude and its
 * root category is not 1. In that case it cancels the checkout notification intent for this qrId
 * and copies the Google request from notificationService onto a Huawei request. It then registers
 * that request with a broadcast PendingIntent to LocationChangeReceiver and stops the activity's
 * own locationClient.
 */
package app.binding

import android.app.PendingIntent
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.qrcode.QrCodeEntity
import app.support.DebugLog
import com.google.android.gms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.caldetra.guvenlekal.valradex.api.response.CategoryResponse
import com.caldetra.guvenlekal.valradex.receiver.LocationChangeReceiver
import com.caldetra.guvenlekal.ui.activity.QRResultActivity
import com.caldetra.guvenlekal.ui.activity.QRScanActivity

class QRScanResultCallback(val activity: QRScanActivity, val qrEntity: QrCodeEntity) : (CategoryResponse) -> Unit {

    override fun invoke(t: CategoryResponse) {

        // A missing notificationDelay falls back to 5, and the value is multiplied by 60 before
        // scheduling, so the default passes 300 and a delay of 2 passes 120.
        val delay:Long = t.notificationDelay ?: 5L

        activity.notificationService.scheduleNotification(delay * 60,qrEntity.subjectName, qrEntity.qrId)

        val context = activity.applicationContext

        // From API 28 LocationManager answers directly, and a null manager counts as off; older
        // releases read the secure LOCATION_MODE setting, where a missing value counts as off.
        val locationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager = ContextCompat.getSystemService(context, LocationManager::class.java)
            locationManager?.isLocationEnabled ?: false
        } else {
            val mode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF);
            (mode != Settings.Secure.LOCATION_MODE_OFF);
        }
        if(locationEnabled){

            // Only entities that carry a longitude switch to background tracking; latitude is not
            // checked here.
            qrEntity.longitude?.let {
                if(qrEntity.rootCategoryId != 1L){
                    DebugLog.log("follow location changes")
                    // A PendingIntent's cancel() also invalidates any equal PendingIntent the
                    // system holds, so a checkout intent built earlier the same way for this qrId
                    // stops firing.
                    activity.notificationService.createNotificationPendingIntent(activity.notificationService
                        .createCheckoutNotification(qrEntity.qrId,qrEntity.subjectName),qrEntity.qrId).cancel()
                    DebugLog.log("canceling notification")

                    val intent =
                        Intent(activity.notificationService.context, LocationChangeReceiver::class.java)

                    // LocationChangeReceiver receives this action string with each location
                    // update.
                    intent.action =
                        "location_change"

                    // FLAG_MUTABLE is added only from API 31, where a PendingIntent must state
                    // its mutability.
                    val mutableFlag = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }

                    // Request code 0 and a fixed action make every scan resolve to the same
                    // PendingIntent; FLAG_UPDATE_CURRENT keeps it and replaces its extras.
                    val pendingIntent = PendingIntent.getBroadcast(activity.notificationService.context, 0, intent,mutableFlag)


                    // the Google request's settings are copied onto a Huawei request
                    val googleLocationRequest =
                        activity.notificationService.createLocationRequest()
                    val huaweiLocationRequest = com.huawei.hms.location.LocationRequest()

                    //set location provider settings
                    huaweiLocationRequest.setExpirationTime(
                        googleLocationRequest.expirationTime)
                    // set location update interval
                    huaweiLocationRequest.setFastestInterval(
                        googleLocationRequest.fastestInterval)
                    huaweiLocationRequest.setInterval(
                        googleLocationRequest.interval)
                    huaweiLocationRequest.setMaxWaitTime(
                        googleLocationRequest.maxWaitTime)
                    huaweiLocationRequest.setNumUpdates(
                        googleLocationRequest.numUpdates)
                    // Each of the four listed priorities maps to the same constant, and any other
                    // value becomes PRIORITY_HIGH_ACCURACY.
                    huaweiLocationRequest.setPriority(when(googleLocationRequest.priority){
                        LocationRequest.PRIORITY_HIGH_ACCURACY -> {
                            LocationRequest.PRIORITY_HIGH_ACCURACY
                        }
                        LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY -> {
                            LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                        }
                        LocationRequest.PRIORITY_NO_POWER -> {
                            LocationRequest.PRIORITY_NO_POWER
                        }
                        LocationRequest.PRIORITY_LOW_POWER -> {
                            LocationRequest.PRIORITY_LOW_POWER
                        }
                        else -> LocationRequest.PRIORITY_HIGH_ACCURACY
                    })

                    val client = LocationServices.getFusedLocationProviderClient(
                        activity.notificationService.context)
                    // Updates arrive as broadcasts through the PendingIntent rather than through
                    // this activity, so the activity's own client is stopped right after.
                    client.requestLocationUpdates(huaweiLocationRequest, pendingIntent)
                    activity.locationClient?.stop()
                }
            }
        }
        // Runs whether or not tracking was set up; the result screen gets the qrId and subject
        // name, and finish() removes the scanner from the back stack.
        val notificationIntent = Intent(activity, QRResultActivity::class.java)
        notificationIntent.putExtra("qrid",qrEntity.qrId)
        notificationIntent.putExtra("qrName",qrEntity.subjectName)
        activity.startActivity(notificationIntent)
        activity.finish()
    }
}
