package com.caldetra.guvenlekal.ui.activity

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.client.core.data.repository.AppRepository
import app.support.StandInTest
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
        offMain { GlobalContext.get().get<AppRepository>().wristbandInteractor.addDevice(WristbandAddDeviceData(mac, 39.9, 32.8)).blockingGet() }
        val screen = Robolectric.buildActivity(ReportWristbandIssueActivity::class.java).setup().get()
        waitFor("the wristband was not shown") { screen.findViewById<TextView>(R.id.tvMacID).text == "MAC: $mac" }
        waitFor("the issue types did not load") { screen.findViewById<View>(R.id.etIssueType).hasOnClickListeners() }
        return screen
    }

    @Test
    fun issueReportOfAPickedTypeIsStored() {
        val user = logIn("+905321400001")
        val screen = reportScreen("C4:7C:8D:00:00:01")
        screen.findViewById<View>(R.id.etIssueType).performClick()
        shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).clickOnItem(1)
        ShadowLooper.idleMainLooper()
        assertEquals("Temperature looks wrong", screen.findViewById<EditText>(R.id.etIssueType).text.toString())
        screen.findViewById<EditText>(R.id.etIssueDetail).setText("Shows 34 degrees")
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor("no success message") { fragments(screen).any { it is InfoMessageDialog } }
        val stored = WristbandIssueRoutes.issuesOf(api, user.userId).single()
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
        assertEquals(screen.getString(R.string.wristband_issue_type_empty_warning),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        assertTrue("a report was sent", WristbandIssueRoutes.issuesOf(api, user.userId).isEmpty())
    }
}
