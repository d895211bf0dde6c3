package app.ui

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.cymetra.ui.CymeTraListFragment
import app.risk.CymeTraAdapter
import app.support.StandInTest
import com.caldetra.guvenlekal.data.model.cymetra.CreateCymeTra
import com.caldetra.guvenlekal.data.model.user.MernisCheckData
import com.caldetra.guvenlekal.ui.activity.HomeActivity
import com.caldetra.guvenlekal.ui.activity.OnboardingActivity
import com.caldetra.guvenlekal.ui.activity.cymetra.CymeTraActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import tr.gov.saglik.hayatevesigar.R
import java.text.SimpleDateFormat
import java.util.Date

/** The account tab of Home against the main-API stand-in: profile, refresh cooldown, logout. */
@RunWith(RobolectricTestRunner::class)
class AccountTest : StandInTest() {

    /**
     * Stamps are written and compared as text in this minute-precision pattern, so the second
     * case's equality check holds only if the screen leaves the stored string untouched.
     */
    private val minuteFormat = SimpleDateFormat("dd/MM/yyyy HH:mm")
    private val preferences get() = repository.preferences

    /** Home, switched to its account tab as a user taps it. */
    private fun openAccount(): ActivityController<HomeActivity> =
        Robolectric.buildActivity(HomeActivity::class.java).setup().also { select(it, R.id.bottom_nav_account) }

    /**
     * Sets the tab as a tap would, then waits until some resumed fragment matches it: an
     * AccountFragment for the account tab, or for any other tab a fragment that is not one.
     */
    private fun select(home: ActivityController<HomeActivity>, tab: Int) {
        home.get().findViewById<BottomNavigationView>(R.id.homeNavigation).selectedItemId = tab
        waitFor("the tab did not open") { fragments(home.get()).any { it.isResumed && (it is AccountFragment) == (tab == R.id.bottom_nav_account) } }
    }

    private fun text(home: ActivityController<HomeActivity>, id: Int) = home.get().findViewById<TextView>(id).text.toString()

    @Test
    fun accountTabShowsTheServersProfileRefreshedAfterTheCooldown() {
        logIn("+905325200001")
        // The account's identity is checked on the server (as the check screen sends it).
        offMain { repository.cymeTraSource.checkMernis(MernisCheckData("50000000590", "HASAN", 1990, "3057")).blockingGet() }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The test needs a stamp six minutes old to count as expired and one two minutes old to
        // count as still running, so the cooldown it expects lies between those two.
        val sixMinutesAgo = minuteFormat.format(Date(System.currentTimeMillis() - 6 * 60_000))
        preferences.setAccountRefreshCooldown(sixMinutesAgo)
        // The stamp is set after Home is built and before the tab opens, so opening the tab is
        // what reads it.
        select(home, R.id.bottom_nav_account)
        assertNotEquals("the refresh did not restart the cooldown", sixMinutesAgo, preferences.getAccountRefreshCooldown())
        waitFor("the account was not refreshed from the server") { storedUser().firstName == "ZEYNEP" }
        home.pause().resume()
        assertEquals("ZEYNEP KAYA", text(home, R.id.nameTextView))
        assertEquals("+905325200001", text(home, R.id.registeredNumberTextView))
        // The health text is compared as a resolved colour value, not as a resource id.
        assertEquals(app.getColor(R.color.red), home.get().findViewById<TextView>(R.id.healthTextView).currentTextColor)

        val twoMinutesAgo = minuteFormat.format(Date(System.currentTimeMillis() - 2 * 60_000))
        preferences.setAccountRefreshCooldown(twoMinutesAgo)
        // Leaving and reopening the tab gives it a second chance to refresh; an unchanged stamp
        // shows that none ran.
        select(home, R.id.bottom_nav_dashboard)
        select(home, R.id.bottom_nav_account)
        assertEquals("refreshed within the cooldown", twoMinutesAgo, preferences.getAccountRefreshCooldown())
    }

    /** Logs out on the account tab (Yes) and waits for the login screen. */
    private fun logOut() {
        val home = openAccount()
        home.get().findViewById<TextView>(R.id.logoutButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the login screen was not opened") {
            // Drains the queue of started activities until it yields null, stopping early at the
            // login screen; polling again covers a start that comes after background work.
            generateSequence { shadowOf(home.get()).nextStartedActivity }.any { it.component?.className == OnboardingActivity::class.java.name }
        }
    }

    /** Logs in, passes the identity check, creates a code and returns the descriptions "My codes" lists. */
    private fun codesOf(phone: String, identity: MernisCheckData, description: String): List<String> {
        logIn(phone)
        offMain { repository.cymeTraSource.checkMernis(identity).blockingGet() }
        offMain { repository.userStore.createCymeTra(CreateCymeTra(null, description)).blockingGet() }
        // single() fails unless exactly one list fragment is present after setup.
        val list = fragments(Robolectric.buildActivity(CymeTraActivity::class.java).setup().get()).filterIsInstance<CymeTraListFragment>().single()
        waitFor("the list did not load") { list.viewModel.loading.value == false }
        return (list.binding!!.recyclerView.adapter as CymeTraAdapter).currentList.map { it.description }
    }

    @Test
    fun logoutReturnsToLoginAndForgetsTheUser() {
        logIn("+905325200002")
        logOut()
        assertNull(repository.credentialsStore.credentials)
        // Once the user is forgotten, reading the stored user must throw, so a failure is the
        // expected outcome.
        assertTrue("the user is still stored", runCatching { storedUser() }.isFailure)
    }

    @Test
    fun theNextAccountSeesNoneOfTheLoggedOutAccountsCodes() {
        assertEquals(listOf("Gym"), codesOf("+905325200003", MernisCheckData("10000000146", "MEHMET", 1985, "4821"), "Gym"))
        logOut()
        // A second account created after the logout must list only its own code, not the first
        // account's Gym.
        assertEquals(listOf("Market"), codesOf("+905325200004", MernisCheckData("20000000282", "ALI", 1982, "7310"), "Market"))
    }
}
