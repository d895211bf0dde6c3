package com.caldetra.guvenlekal.ui.activity

import android.view.View
import android.widget.EditText
import app.di.ServerSettings
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.model.OTPNumber
import com.caldetra.guvenlekal.data.model.user.Credentials
import com.caldetra.guvenlekal.data.model.user.User
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.MainApiStandIn
import tr.gov.saglik.hayatevesigar.R
import java.util.concurrent.TimeUnit

/** The identity check screen against the main-API stand-in's registry. */
@RunWith(RobolectricTestRunner::class)
class IdentityCheckTest {

    companion object {
        private lateinit var api: MainApiStandIn
        private lateinit var previousUrl: String

        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            api = MainApiStandIn().start()
            System.setProperty("app.mainBaseUrl", api.url())
            previousUrl = ServerSettings.mainBaseUrl
            ServerSettings.mainBaseUrl = api.url()
        }

        @AfterClass
        @JvmStatic
        fun stopStandIn() {
            ServerSettings.mainBaseUrl = previousUrl
            System.clearProperty("app.mainBaseUrl")
            api.stop()
        }
    }

    private val repository get() = (RuntimeEnvironment.getApplication() as Application).repository

    private fun logIn(phone: String): User = offMain {
        repository.authStore.sendOtp(OTPNumber(phone)).blockingAwait()
        val user = repository.authStore.login(Credentials(phone, api.sentCodes.getValue(phone))).blockingGet()
        repository.saveUser(user)
        repository.credentialsStore.saveCredentials(Credentials(phone, user.refreshToken))
        user
    }

    private fun <T : Any> offMain(work: () -> T): T = Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet()

    private fun storedUser(): User = offMain { repository.userStream.blockingGet() }

    /** Opens the screen and fills the citizen form: TC number, father's name, birth year, serial digits. */
    private fun submit(tc: String, father: String, year: String, serial: String): MernisCheckActivity {
        val activity = Robolectric.buildActivity(MernisCheckActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<EditText>(R.id.tcNumber).setText(tc)
        activity.findViewById<EditText>(R.id.fatherName).setText(father)
        activity.findViewById<EditText>(R.id.age).setText(year)
        activity.findViewById<EditText>(R.id.serialNumber).setText(serial)
        activity.findViewById<View>(R.id.submitButton).performClick()
        return activity
    }

    @Test
    fun registeredCitizenBecomesChecked() {
        logIn("+905321234570")
        assertFalse(storedUser().mernisChecked)
        submit("50000000590", "Hasan", "1990", "3057")
        val end = System.currentTimeMillis() + 30_000 // real time, for the background threads on a busy machine
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (storedUser().mernisChecked) return
            Thread.sleep(20)
        }
        throw AssertionError("the user was not marked as checked")
    }

    @Test
    fun emptyFatherNameShowsItsErrorAndSendsNothing() {
        logIn("+905321234571")
        submit("10000000146", "", "1985", "4821")
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.father_name_error), ShadowToast.getTextOfLatestToast())
        Thread.sleep(200)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        // A refused check would have opened the error dialog.
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(!storedUser().mernisChecked)
    }
}
