/*
 * Drives login, token refresh, a refused number and app reopening through the app's real
 * activities and repository, with every main-API call going to a MainApiStandIn server. The
 * companion starts that server once for the class and points ServerSettings.mainBaseUrl and a
 * system property at it, restoring both afterwards. Work that touches the network or the database
 * runs on background threads, so the tests poll with await while advancing the main looper. logIn
 * and offMain reach the same stored state directly through the repository, running off the main
 * thread.
 */
package app.hes

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.di.ServerSettings
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.model.OTPNumber
import com.caldetra.guvenlekal.data.model.user.Credentials
import com.caldetra.guvenlekal.data.model.user.User
import com.caldetra.guvenlekal.ui.activity.HomeActivity
import com.caldetra.guvenlekal.ui.activity.OnboardingActivity
import com.caldetra.guvenlekal.ui.activity.SplashActivity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.MainApiStandIn
import tr.gov.saglik.hayatevesigar.R
import java.util.concurrent.TimeUnit

/** Login, token refresh, a server error's dialog and the reopened app, against the main-API stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthFlowTest {

    companion object {
        private lateinit var api: MainApiStandIn
        private lateinit var previousUrl: String

        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            api = MainApiStandIn().start()
            System.setProperty("app.mainBaseUrl", api.url())
            // The sandbox may have read the settings already for another test class.
            previousUrl = ServerSettings.mainBaseUrl
            ServerSettings.mainBaseUrl = api.url()
        }

        @AfterClass
        @JvmStatic
        fun stopStandIn() {
            // The restore runs in reverse order of setup, and the server stops only after nothing
            // points at it any more.
            ServerSettings.mainBaseUrl = previousUrl
            System.clearProperty("app.mainBaseUrl")
            api.stop()
        }
    }

    /**
     * A getter is used rather than a stored value, so each test reads the repository of the
     * Application instance created for it.
     */
    private val repository get() = (RuntimeEnvironment.getApplication() as Application).repository

    /**
     * Each pass advances the main looper by 100 ms of its clock and then asks for the value. The
     * first non-null result is returned, and null means keep waiting. After 30 s of wall time the
     * AssertionError ends the test. Reads that throw until data exists must be wrapped by the
     * caller, as in phoneNumberGetsACodeAndLogsIn.
     */
    private fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000 // real time, for the background threads on a busy machine
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came")
    }

    /** The onboarding's login page, where the number is typed and its code is asked for. */
    private fun loginPage(phone: String): OnboardingActivity {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // The login page is the pager's last item: with a count of 3, currentItem becomes 2.
        activity.binding.viewPager.currentItem = activity.pagerAdapter.count - 1
        // The page change is allowed to settle before its fields are looked up.
        ShadowLooper.idleMainLooper()
        activity.findViewById<EditText>(R.id.phoneNumberEditText).setText(phone)
        activity.findViewById<View>(R.id.sendCodeButton).performClick()
        return activity
    }

    /** A login as the login screen makes it: the user is stored, and the number with its refresh token. */
    private fun logIn(phone: String): User = offMain {
        repository.authStore.sendOtp(OTPNumber(phone)).blockingAwait()
        // getValue throws if no code is recorded, but the blocking sendOtp above has already made
        // the server record one.
        val user = repository.authStore.login(Credentials(phone, api.sentCodes.getValue(phone))).blockingGet()
        repository.saveUser(user)
        repository.credentialsStore.saveCredentials(Credentials(phone, user.refreshToken))
        user
    }

    /** The database is not to be read on the main thread. */
    private fun <T : Any> offMain(work: () -> T): T = Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun phoneNumberGetsACodeAndLogsIn() {
        // The number is typed without a country code, yet its code is looked up under +90, so the
        // app adds the prefix before sending.
        val activity = loginPage("5321234567")
        val code = await { api.sentCodes["+905321234567"] }
        activity.findViewById<EditText>(R.id.verificationCodeEditText).setText(code)
        activity.findViewById<View>(R.id.loginButton).performClick()
        // Until the login has stored a user, userStream fails or yields nothing, and runCatching
        // turns that into null so await keeps polling.
        val stored = await { runCatching { offMain { repository.userStream.blockingGet() } }.getOrNull() }
        assertEquals("+905321234567", stored.phone)
        // The credentials store keeps the refresh token as the password.
        assertEquals(stored.refreshToken, await { repository.credentialsStore.credentials }.password)
    }

    @Test
    fun expiredIdTokenIsRefreshedByLoggingInAgain() {
        // A 1 ms lifetime makes the first id token expire almost at once. The lifetime is raised
        // again before the refresh, and the 10 ms sleep ensures the first token is past its
        // expiry.
        api.tokenLifetimeMillis = 1
        val first = logIn("+905321234568")
        api.tokenLifetimeMillis = 60_000
        Thread.sleep(10)
        assertEquals("+905321234568", offMain { repository.authStore.fetchCredentials().blockingGet() }.phone)
        val stored = offMain { repository.userStream.blockingGet() }
        // fetchCredentials had to log in again, so the stored user now carries a different id
        // token.
        assertNotEquals(first.token, stored.token)
        assertEquals(stored.refreshToken, await { repository.credentialsStore.credentials }.password)
    }

    @Test
    fun codeForALandlineShowsTheServersErrorText() {
        loginPage("2121234567")
        // The dialog may exist before it shows, so only a showing dialog ends the wait.
        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.invalid_phone_number),
            dialog.findViewById<TextView>(android.R.id.message).text.toString()
        )
        // No code may be recorded for a refused number.
        assertNull(api.sentCodes["+902121234567"])
    }

    @Test
    fun loggedInUserReopeningTheAppLandsOnHome() {
        logIn("+905321234569")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // nextStartedActivity stays null until the splash screen has decided where to go.
        val next = await { shadowOf(splash).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
    }
}
