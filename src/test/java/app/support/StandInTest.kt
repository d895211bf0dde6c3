package app.support

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.view.View
import app.di.ServerSettings
import app.ui.AlertDialogFragment
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.model.OTPNumber
import com.caldetra.guvenlekal.data.model.user.Credentials
import com.caldetra.guvenlekal.data.model.user.User
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.MainApiStandIn
import standin.ZoneApiStandIn
import java.util.concurrent.TimeUnit

/**
 * Base of the screen tests: the app's own Application and component, pointed at the main and zone
 * stand-in servers, and a user logged in through the app's own auth store.
 */
abstract class StandInTest {

    companion object {
        lateinit var api: MainApiStandIn
        lateinit var zone: ZoneApiStandIn
        private val previous = arrayOfNulls<String>(2)

        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            api = MainApiStandIn().start()
            zone = ZoneApiStandIn().start()
            previous[0] = ServerSettings.mainBaseUrl
            previous[1] = ServerSettings.zoneBaseUrl
            ServerSettings.mainBaseUrl = api.url()
            ServerSettings.zoneBaseUrl = zone.url()
            System.setProperty("valradex.publicKey", zone.publicKey())
        }

        @AfterClass
        @JvmStatic
        fun stopStandIns() {
            ServerSettings.mainBaseUrl = previous[0]!!
            ServerSettings.zoneBaseUrl = previous[1]!!
            System.clearProperty("valradex.publicKey")
            api.stop()
            zone.stop()
        }
    }

    val app get() = RuntimeEnvironment.getApplication() as Application
    val repository get() = app.repository

    fun <T : Any> offMain(work: () -> T): T = Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet()

    /** Logs in with the code the stand-in sent; [checked] marks the identity check as passed. */
    fun logIn(phone: String, checked: Boolean = true): User = offMain {
        repository.authStore.sendOtp(OTPNumber(phone)).blockingAwait()
        val user = repository.authStore.login(Credentials(phone, api.sentCodes.getValue(phone))).blockingGet()
        repository.saveUser(if (checked) user.copy(mernisChecked = true) else user)
        repository.credentialsStore.saveCredentials(Credentials(phone, user.refreshToken))
        user
    }

    fun storedUser(): User = offMain { repository.userStream.blockingGet() }

    /** Runs the main looper, with real time passing for the background threads, until [done]. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000 // real time, for the background threads on a busy machine
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError(what)
    }

    fun fragments(activity: Activity): List<Fragment> = (activity as FragmentActivity).supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }

    /** Presses a button (by default the start, "yes", one) of the dialog of [kind] on top. */
    fun confirm(activity: Activity, button: Int, kind: Class<out DialogFragment> = AlertDialogFragment::class.java) {
        ShadowLooper.idleMainLooper()
        fragments(activity).filterIsInstance(kind).last().dialog!!.findViewById<View>(button).performClick()
        ShadowLooper.idleMainLooper()
    }
}
