/*
 * Runs a QR scanner that decodes camera frames continuously, passing results to a callback adapter
 * built on this activity. Location updates are requested at the same time, and each fix is stored
 * in lastLocation. The scanner is paused and resumed with the activity's lifecycle. Location
 * updates are removed in onDestroy.
 */
package com.caldetra.guvenlekal.ui.activity

import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.caldetra.guvenlekal.valradex.api.ApiService
import com.caldetra.guvenlekal.valradex.qr.QRService
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.ScannerBinding
import javax.inject.Inject
import app.callbacks2.AlarmScheduler
import app.callbacks2.AlarmSchedulerImpl
import locationupdates.LocationUpdateListener
import app.dispatch3.CallbackAdapter
import app.support.DebugLog
import app.support.NotificationScheduler
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class QRScanActivity : Hilt_QRScanActivity() {

    @Inject
    lateinit var qrService: QRService

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var notificationService: NotificationScheduler

    private lateinit var binding: ScannerBinding

    /**
     * Public and mutable so code outside the class can read or clear it; onCreate sets it to true
     * again on each creation.
     */
    var scanning = true
    /**
     * Stays null until the first location fix arrives, and each later fix overwrites it.
     */
    var lastLocation: Location? = null
    private var barcodeView: DecoratedBarcodeView? = null

    private var locationListener: LocationUpdateListener? = null
    var locationClient: AlarmScheduler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarCoordinator.toolbar)
        locationClient= AlarmSchedulerImpl(this)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        scanning = true
        barcodeView = findViewById (R.id.barcodeScannerView)
        // An empty status text, no laser line and a transparent mask leave the camera preview
        // unobstructed.
        barcodeView!!.setStatusText("")
        barcodeView!!.viewFinder.setLaserVisibility(false)
        barcodeView!!.viewFinder.setMaskColor(Color.TRANSPARENT)
        // Continuous decoding keeps delivering results frame after frame instead of stopping after
        // the first code.
        barcodeView!!.decodeContinuous(CallbackAdapter(this))

        locationListener= object : LocationUpdateListener{
            override fun onLocationChanged(location: Location) {
                DebugLog.log("location found $location")
                lastLocation=location
            }
        }
        // The location request settings come from the injected notification scheduler rather than
        // being built here.
        locationClient?.requestLocationUpdates(notificationService.createLocationRequest(), locationListener!!)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_empty_space, menu)
        return super.onCreateOptionsMenu(menu)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removal runs only when a listener was created; the call takes no listener argument.
        locationListener?.let { locationClient?.removeLocationUpdates() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onPause() {
        super.onPause()
        // barcodeView is assigned in onCreate, which runs before onPause and onResume, so the
        // non-null assertions here hold.
        barcodeView!!.pause()
    }
    override fun onResume() {
        super.onResume()
        barcodeView!!.resume()
    }

}
