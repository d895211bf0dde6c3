package com.caldetra.guvenlekal.ui.activity

import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import com.caldetra.guvenlekal.location.LocationUtils
import com.caldetra.guvenlekal.location.provider.LocationClient
import com.caldetra.guvenlekal.location.provider.fetchLocation
import com.caldetra.guvenlekal.location.provider.listener.LocationResultListener
import app.ui.LoadingDialog
import com.caldetra.guvenlekal.ui.fragment.recognition.VoiceFaceRecognitionFragment
import com.caldetra.guvenlekal.util.fragmentTag
import tr.gov.saglik.hayatevesigar.R

class VoiceFaceRecognitionActivity : BaseActivity() {

    private var progressDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_voice_face_recognition)

        setupToolbar()

        val transaction = supportFragmentManager.beginTransaction()
        val fragment = VoiceFaceRecognitionFragment()
        transaction.add(R.id.flContainer, fragment, fragment.fragmentTag)
        // Adding the initial fragment to the back stack makes the count start at 1, which
        // onBackPressed relies on.
        transaction.addToBackStack(fragment.fragmentTag)
        transaction.commit()
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else if (supportFragmentManager.backStackEntryCount == 1) {
            // The first fragment is on the back stack from onCreate: back at count 1 closes the
            // screen rather than emptying its container.
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Tries to get location of user device and passes it
     * to the callback, or null if it could not be determined.
     */
    fun requestLocation(callback: ((location: Location?) -> Unit)?) {
        val loc = LocationClient(this).provider
        // Without location permission nothing runs and the callback is never invoked.
        if(LocationUtils.checkLocationPermission(this)) {
            // When location services are off, only an alert is shown and the callback is never
            // invoked.
            if(LocationUtils.isLocationEnabled(this)) {
                // The loading dialog is created once and reused by later calls. It is only shown
                // when not already visible.
                if(progressDialog == null) {
                    progressDialog = LoadingDialog(this)
                }

                if(progressDialog?.isShowing == false) {
                    progressDialog?.show()
                }

                // Try to get user's last location
                loc.fetchLocation(
                    listener =
                    object :
                        LocationResultListener {
                        override fun onFailure(errmsg: String?) {
                            // Dismiss progress dialog
                            progressDialog?.dismiss()

                            /**
                             * If any error occurred, send with param of unknown
                             * location to calling activity
                             */
                            callback?.invoke(null)
                        }

                        override fun onSuccess(location: Location) {
                            // Dismiss progress dialog
                            progressDialog?.dismiss()

                            /**
                             * Callback to the caller activity,
                             * with a valid not null location param
                             */
                            callback?.invoke(location)
                        }

                    })
            } else {
                /**
                 * Show error to user to enable location permission
                 * which is required to determine user location
                 */
                showAlert(
                    getString(R.string.photo_allow_location_error_title),
                    getString(R.string.photo_allow_location_error))
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when(requestCode) {
            99 -> {
                /**
                 * Coming callback from Android Activity on permission request
                 * from application to allow location service
                 */
                if (grantResults.isNotEmpty()) {
                    // Only the first grant result is checked.
                    if (grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                        // With a null callback the fetched location is discarded, so the call only
                        // drives the dialog or the disabled-location alert.
                        requestLocation(null)
                    }
                }
            }
        }
    }
}
