/*
 * Checks the wristband issue report and the pairing flow. reportScreen adds the device to the
 * logged-in account, then builds ReportWristbandIssueActivity and waits until it shows the MAC and
 * the issue-type field has a click listener. Stored reports are read back through
 * WristbandIssueRoutes. The pairing test grants location and camera, simulates a GPS fix and
 * brings a FakeWristband near. It feeds the wristband's MAC to the barcode view, then starts
 * WristbandBgService from the Intent the screen sent and waits for readings. A finally block stops
 * the service and takes the fake away.
 */
package com.caldetra.guvenlekal.ui.activity

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.client.core.data.repository.AppRepository
import app.support.FakeWristband
import com.caldetra.guvenlekal.data.model.user.MernisCheckData
import app.support.StandInTest
import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.caldetra.guvenlekal.service.wristband.WristbandBgService
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import org.robolectric.android.controller.ServiceController
import app.ui.InfoMessageDialog
import com.caldetra.guvenlekal.data.model.wristband.WristbandAddDeviceData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.WristbandIssueRoutes
import tr.gov.saglik.hayatevesigar.R

/** The wristband screens against the main-API stand-in. */
@RunWith(RobolectricTestRunner::class)
class WristbandScreensTest : StandInTest() {

    /** The report screen of the logged-in user, whose account has the wristband [mac], once the issue types have loaded. */
    private fun reportScreen(mac: String): ReportWristbandIssueActivity {
        // blockingGet makes the add finish before the screen is built, so the screen finds the
        // device on the account.
        offMain { GlobalContext.get().get<AppRepository>().wristbandInteractor.addDevice(WristbandAddDeviceData(mac, 39.9, 32.8)).blockingGet() }
        val screen = Robolectric.buildActivity(ReportWristbandIssueActivity::class.java).setup().get()
        waitFor("the wristband was not shown") { screen.findViewById<TextView>(R.id.tvMacID).text == "MAC: $mac" }
        // The field gets its click listener only once the types have loaded, so the listener is
        // the load signal.
        waitFor("the issue types did not load") { screen.findViewById<View>(R.id.etIssueType).hasOnClickListeners() }
        return screen
    }

    @Test
    fun issueReportOfAPickedTypeIsStored() {
        val user = logIn("+905321400001")
        val screen = reportScreen("C4:7C:8D:00:00:01")
        screen.findViewById<View>(R.id.etIssueType).performClick()
        // Clicks list position 1, the second type; the stored report then carries category id 2.
        shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).clickOnItem(1)
        ShadowLooper.idleMainLooper()
        assertEquals("Temperature looks wrong", screen.findViewById<EditText>(R.id.etIssueType).text.toString())
        screen.findViewById<EditText>(R.id.etIssueDetail).setText("Shows 34 degrees")
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor("no success message") { fragments(screen).any { it is InfoMessageDialog } }
        val stored = WristbandIssueRoutes.issuesOf(api, user.userId).single()
        // Compared as one list so a failure shows all three fields at once; the category id is
        // turned into a string to fit.
        assertEquals(listOf("C4:7C:8D:00:00:01", "2", "Shows 34 degrees"), listOf(stored.deviceId, stored.issueCategoryId.toString(), stored.details))
        confirm(screen, R.id.btnNeutral, InfoMessageDialog::class.java)
        waitFor("the report screen did not close") { screen.isFinishing }
    }

    @Test
    fun issueReportWithoutATypeIsRefusedOnTheScreen() {
        val user = logIn("+905321400002")
        val screen = reportScreen("C4:7C:8D:00:00:02")
        screen.findViewById<EditText>(R.id.etIssueDetail).setText("Does not connect")
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        ShadowLooper.idleMainLooper()
        // Without a type, the screen shows its own warning dialog with the empty-type text.
        assertEquals(screen.getString(R.string.wristband_issue_type_empty_warning),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // Half a second of real time plus a looper pass gives any request time to arrive before
        // the check that none was stored.
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        assertTrue("a report was sent", WristbandIssueRoutes.issuesOf(api, user.userId).isEmpty())
    }

    @Test
    fun wristbandPairedByItsCodeShowsLiveTemperatureAndBattery() {
        logIn("+905321400003")
        // The server's account passes the identity check (the wristband is for a registered person).
        offMain { repository.cymeTraSource.checkMernis(MernisCheckData("10000000146", "MEHMET", 1985, "4821")).blockingGet() }
        // Location and camera are granted first, so no step waits on a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        val locations = app.getSystemService(LocationManager::class.java)
        shadowOf(locations).setLocationEnabled(true)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.92; longitude = 32.85; time = System.currentTimeMillis() })
        // nearby() here and away() in the finally block bracket the time the fake wristband can be
        // found.
        val wristband = FakeWristband(temperature = 36.8f, battery = 72).nearby()
        val screen = Robolectric.buildActivity(WristbandActivity::class.java).setup().get()
        // The isolation location first (the account has none), then the wristband's code.
        waitFor("no location step") { screen.findViewById<View>(R.id.btnCurrentLocation)?.isShown == true }
        screen.findViewById<View>(R.id.btnCurrentLocation).performClick()
        waitFor("no pairing step") { screen.findViewById<View>(R.id.bvWristbandCode)?.isShown == true }
        val scanner = screen.findViewById<BarcodeView>(R.id.bvWristbandCode)
        (BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(scanner) as BarcodeCallback)
            .barcodeResult(BarcodeResult(com.google.zxing.Result(wristband.mac, null, null, com.google.zxing.BarcodeFormat.QR_CODE), null))
        waitFor("no Bluetooth step") { screen.findViewById<View>(R.id.btnAllowBluetooth)?.isShown == true }
        // By the time the Bluetooth step shows, the scanned MAC is already stored as the recent
        // wristband.
        assertEquals(wristband.mac, offMain { GlobalContext.get().get<AppRepository>().getRecentWristbands().blockingGet() })
        screen.findViewById<View>(R.id.btnAllowBluetooth).performClick()
        ShadowLooper.idleMainLooper()
        // Robolectric only records the service start, so the service is built from that Intent and
        // started by hand.
        val started = shadowOf(app).nextStartedService
        assertEquals(WristbandBgService::class.java.name, started.component?.className)
        val service: ServiceController<WristbandBgService> = Robolectric.buildService(WristbandBgService::class.java, started).create().startCommand(0, 1)
        try {
            // The readings are expected as formatted text: temperature with one decimal and °C,
            // battery as a percentage.
            waitFor("no live reading") { screen.findViewById<TextView>(R.id.tvTemperature).text == "36.8 °C" }
            waitFor("no battery level") { screen.findViewById<TextView>(R.id.tvBattery).text == "Battery: 72%" }
            assertTrue("the setup asks again", screen.findViewById<View>(R.id.btnAllowBluetooth)?.isShown != true)
        } finally {
            // STOP is sent as the Intent's action to onStartCommand so the service ends its work,
            // and the fake is taken away even when a wait fails.
            service.get().onStartCommand(android.content.Intent(WristbandBgService.Actions.STOP.name).setAction(WristbandBgService.Actions.STOP.name), 0, 2)
            wristband.away()
        }
    }
}
