/*
 * Drives Home and the screens it opens under Robolectric, using accounts made with logIn and data
 * set up through repository calls run inside offMain. The helpers lay out RecyclerView rows at a
 * fixed width so view holders exist, and they gather every TextView text under a row for matching.
 * Each test builds its activity with setup() and then acts through views, dialogs handled by
 * confirm, or direct repository reads. It uses waitFor wherever results arrive asynchronously. The
 * risk tests start with logInRisky, so the account carries the isolationStatus that the dashboard
 * risk tile and the risk detail screen need.
 */
package com.caldetra.guvenlekal.ui.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.support.StandInTest
import app.ui.AccountFragment
import app.ui.DashboardFragment
import app.ui.InfoMessageDialog
import app.ui.ReportContactDialog
import app.ui.ReportContactFragment
import com.caldetra.guvenlekal.data.model.BluetoothContact
import com.caldetra.guvenlekal.data.model.user.MernisCheckData
import com.caldetra.guvenlekal.data.model.user.ReportContactRequest
import com.caldetra.guvenlekal.data.model.user.User
import com.caldetra.guvenlekal.ui.fragment.map.MapNavigationFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper
import tr.gov.saglik.hayatevesigar.R
import java.time.LocalDate
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** Home, its dashboard and menus, statistics, the risk detail with its contacts, the BLE summary. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : StandInTest() {

    /** Logs in and passes the identity check as the registry's risky citizen, then logs in again (one account for all). */
    private fun logInRisky(phone: String = "+905326000001"): User {
        // The first login creates the account, and the identity check then runs off the main
        // thread with blockingGet. The second login returns the User as it stands after that
        // check, which is the object the caller inspects.
        logIn(phone)
        offMain { repository.cymeTraSource.checkMernis(MernisCheckData("50000000590", "HASAN", 1990, "3057")).blockingGet() }
        return logIn(phone)
    }

    /**
     * The contact date is today at midnight UTC in the ISO string the request carries. Only
     * PASSPORT reports get a country code; any other identity type passes null.
     */
    private fun report(identityType: String, number: String, birthdate: String, name: String) = offMain {
        repository.authStore.reportContact(ReportContactRequest("Ankara", birthdate, "${LocalDate.now()}T00:00:00.000Z",
            if (identityType == "PASSPORT") "DEU" else null, name, number, identityType, "TEST", "905321112233")).blockingGet()
    }

    /** Lays the list out and returns the row at [position] (0 is the header). */
    private fun row(list: RecyclerView, position: Int): View {
        // This measures at an exact 1080 px width with unbounded height, then lays out at the
        // measured height. Without measure and layout the RecyclerView binds no holders, so
        // findViewHolderForAdapterPosition returns null and the !! fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps a view whose listener ignores taps in the first second of the device clock (SafeClickListener). */
    private fun tap(v: View) {
        // Idling the main looper for one second moves its clock forward and also runs any posted
        // work that falls due in that second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        v.performClick()
    }

    /**
     * This collects texts depth-first in child order. Buttons count because they are TextViews,
     * and a leaf that is neither a TextView nor a ViewGroup adds nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    /**
     * single() fails the test if Home holds no DashboardFragment or holds more than one.
     */
    private fun dashboard(home: Activity) = fragments(home).filterIsInstance<DashboardFragment>().single()

    @Test
    fun dashboardShowsRiskStatusAndPendingSurveysAndOpensTheRiskDetail() {
        val user = logInRisky()
        assertTrue(user.isolationStatus)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val dashboard = dashboard(home)
        // The menu is read only after hasSurvey turns true, so the survey tile has had time to be
        // added.
        waitFor("no survey tile") { dashboard.hasSurvey }
        val menu = dashboard.binding!!.rvMenu
        // Row 0 is the header, so the search starts at 1, and each row is laid out through row()
        // before its texts are read.
        assertTrue((1 until menu.adapter!!.itemCount).any { texts(row(menu, it)).contains(home.getString(R.string.survey)) })
        val binding = dashboard.binding!!
        assertEquals(View.VISIBLE, binding.llRiskContainer.visibility)
        // The expected text is built from the same day_of format with the value 1, so the check
        // follows whatever text the resource holds.
        assertEquals(home.getString(R.string.day_of).format(1), binding.tvDay.text.toString())
        binding.llStatusRisky.performClick()
        // nextStartedActivity pops the intent the click recorded. component!! fails if that intent
        // was implicit.
        assertEquals(RiskDetailActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun drawerBottomNavigationAndTopMenuOpenTheirScreens() {
        logIn("+905326000002")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // This looks at the activity's started intents first and then the application's, and each
        // call consumes the intent it returns.
        val started = { shadowOf(home).nextStartedActivity?.component?.className ?: shadowOf(app).nextStartedActivity?.component?.className }
        // This drains the intents started during setup, so each later assertion sees only the one
        // its own click starts.
        while (started() != null) Unit
        home.findViewById<View>(R.id.reportButton).performClick()
        assertEquals(StatisticsActivity::class.java.name, started())
        home.findViewById<View>(R.id.qrCodeMenuItem).performClick()
        assertEquals(ValraDexActivity::class.java.name, started())
        row(home.findViewById(R.id.menu_recycler_top), 0).performClick()
        assertEquals(WebViewActivity::class.java.name, started())
        // The BLE summary is opened by passing a RoboMenuItem straight to onOptionsItemSelected,
        // without a rendered options menu.
        home.onOptionsItemSelected(RoboMenuItem(R.id.ble_summary))
        assertEquals(BleSummaryActivity::class.java.name, started())
        val nav = home.findViewById<BottomNavigationView>(R.id.homeNavigation)
        // Dashboard is the starting tab. Each change of selectedItemId is followed by
        // idleMainLooper so the fragment transaction commits before fragments() is read.
        assertEquals(R.id.bottom_nav_dashboard, nav.selectedItemId)
        nav.selectedItemId = R.id.bottom_nav_account
        ShadowLooper.idleMainLooper()
        assertTrue(fragments(home).any { it is AccountFragment })
        nav.selectedItemId = R.id.bottom_nav_map
        ShadowLooper.idleMainLooper()
        assertTrue(fragments(home).any { it is MapNavigationFragment })
        nav.selectedItemId = R.id.bottom_nav_dashboard
        ShadowLooper.idleMainLooper()
        assertTrue(fragments(home).any { it is DashboardFragment })
    }

    @Test
    fun healthPassportWithNoAppToOpenItKeepsHomeOpen() {
        logIn("+905326000010")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // With checkActivities(true), starting an intent that no activity resolves throws
        // ActivityNotFoundException instead of being recorded.
        shadowOf(app).checkActivities(true)
        dashboard(home).handleMenuItem(9)
        // Once the info dialog is dismissed with its neutral button, Home must still be running
        // despite the failed start.
        confirm(home, R.id.btnNeutral, InfoMessageDialog::class.java)
        assertTrue(!home.isFinishing)
    }

    @Test
    fun statisticsShowTheServersTables() {
        logIn("+905326000003")
        val statistics = Robolectric.buildActivity(StatisticsActivity::class.java).setup().get()
        val list = statistics.findViewById<RecyclerView>(R.id.recycler)
        // A missing adapter counts as zero items until the statistics arrive.
        waitFor("no statistics") { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(texts(row(list, 0)).isNotEmpty())
    }

    @Test
    fun contactIsReportedFromTheForm() {
        logInRisky()
        val screen = Robolectric.buildActivity(ReportContactActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // Of the ReportContactFragment instances, the form used is the first whose isCitizen is
        // true; first() throws if there is none.
        val form = fragments(screen).filterIsInstance<ReportContactFragment>().first { it.isCitizen }
        val b = form.binding!!
        b.etTckn.setText("10000000146")
        b.etFirstName.setText("AYSE")
        b.etLastName.setText("YILMAZ")
        // The date fields take a Calendar. The birth date is set by year, month and day, and the
        // contact date is left at now.
        b.etBirthDate.currentDate = Calendar.getInstance().apply { set(1985, Calendar.APRIL, 12) }
        b.etContactDate.currentDate = Calendar.getInstance()
        b.etPhoneNumber.setText("5321112233")
        b.etAddress.setText("Ankara")
        // tap is used instead of performClick so the report button's one-second ignore window has
        // passed.
        tap(b.btnContactReport)
        waitFor("the contact was not listed") {
            // The result is read from the repository off the main thread. Null parts of the result
            // become an empty list, so the wait continues until the reported number appears among
            // the touches.
            offMain { repository.historyStore.getHesCodes().blockingGet() }.contactResult?.result?.touches.orEmpty().any { it.tckn == "10000000146" }
        }
    }

    @Test
    fun riskDetailListsContactsRefusesAnEmptyReasonAndRemovesThem() {
        logInRisky()
        // The two reports, one by identity number and one by passport, fill the lists that are
        // read below.
        report("TR_IDENTITY", "20000000282", "1982-09-30", "MEHMET")
        report("PASSPORT", "925076473", "1979-01-25", "JOHN")
        val detail = Robolectric.buildActivity(RiskDetailActivity::class.java).setup().get()
        // Both lists need adapters before row() can lay them out and look up their holders.
        waitFor("no contacts") { detail.binding.firstList.adapter != null && detail.binding.thirdList.adapter != null }
        // The verified contact: its removal is asked for with a reason.
        tap(row(detail.binding.firstList, 1).findViewById(R.id.llReport))
        // btnStart confirms the removal question, and the reason dialog is opened after that.
        confirm(detail, R.id.btnStart)
        val dialog = fragments(detail).filterIsInstance<ReportContactDialog>().single()
        dialog.binding!!.btnNeutral.performClick()
        // The first press, with the description still empty, must put an error on the
        // description's input layout.
        assertNotNull(dialog.binding2!!.tilDescription.error)
        dialog.binding2!!.etDescription.setText("We never met")
        dialog.binding!!.btnNeutral.performClick()
        waitFor("no success message") { fragments(detail).any { it is app.ui.AlertDialogFragment } }
        confirm(detail, R.id.btnNeutral)
        // After the request, the contact's row is expected to show the given reason as its
        // description.
        waitFor("the removal was not under inspection") {
            row(detail.binding.firstList, 1).findViewById<TextView>(R.id.tvDescription).text.toString() == "We never met"
        }
        // The unverified contact is removed at once.
        tap(row(detail.binding.thirdList, 1).findViewById(R.id.ivDelete))
        confirm(detail, R.id.btnStart)
        waitFor("the unverified contact stayed") {
            // This waits on the repository's unverifiedContacts state rather than on the view.
            offMain { repository.historyStore.getHesCodes().blockingGet() }.unverifiedContacts?.state == 0
        }
        // Once emptied, the third list is hidden with GONE rather than shown with no rows.
        waitFor("the removed contact stayed listed") { detail.binding.thirdList.visibility == View.GONE }
    }

    @Test
    fun bleSummaryShowsTheCountsOfRecordedContacts() {
        logIn("+905326000006")
        offMain {
            // Two distinct device ids are uploaded and each is awaited off the main thread, so the
            // summary should count 2.
            listOf("a", "b").forEach {
                repository.userCache.uploadContact(BluetoothContact("device-$it", 0.5, System.currentTimeMillis())).blockingAwait()
            }
        }
        val summary = Robolectric.buildActivity(BleSummaryActivity::class.java).setup().get()
        // A count view that is missing or has null text counts as not yet shown, and the wait goes
        // on.
        waitFor("no counts") { summary.findViewById<TextView>(R.id.valraDexCount)?.text?.contains("2") == true }
    }
}
