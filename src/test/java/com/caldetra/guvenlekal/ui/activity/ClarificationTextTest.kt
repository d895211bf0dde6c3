package com.caldetra.guvenlekal.ui.activity

import android.widget.CheckBox
import android.view.View
import app.di.ServerSettings
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.model.OTPNumber
import com.caldetra.guvenlekal.data.model.user.Credentials
import config.RemoteConfig
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.MainApiStandIn
import tr.gov.saglik.hayatevesigar.R
import java.util.concurrent.TimeUnit

/** Confirming the clarification text records its version with the main-API stand-in. */
@RunWith(RobolectricTestRunner::class)
class ClarificationTextTest {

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

    private fun <T : Any> offMain(work: () -> T): T = Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun confirmingRecordsTheCurrentVersion() {
        val phone = "+905321234580"
        offMain {
            repository.authStore.sendOtp(OTPNumber(phone)).blockingAwait()
            val user = repository.authStore.login(Credentials(phone, api.sentCodes.getValue(phone))).blockingGet()
            repository.saveUser(user)
            repository.credentialsStore.saveCredentials(Credentials(phone, user.refreshToken))
        }
        val current = RemoteConfig.getConfig().getLong("clarification_text_version").toDouble()
        assertTrue(offMain { repository.authStore.fetchCredentials().blockingGet() }.clarificationTextVersion < current)

        val activity = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<CheckBox>(R.id.checkBoxRead).isChecked = true
        activity.findViewById<View>(R.id.btnContinue).performClick()
        val end = System.currentTimeMillis() + 30_000 // real time, for the background threads on a busy machine
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (activity.isFinishing) {
                assertEquals(current, offMain { repository.authStore.fetchCredentials().blockingGet() }.clarificationTextVersion, 0.0)
                return
            }
            Thread.sleep(20)
        }
        throw AssertionError("the screen did not finish after confirming")
    }
}
