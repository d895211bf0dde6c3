package com.caldetra.guvenlekal.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.ServerSettings
import app.ui.PassportInfoFragment
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.model.OTPNumber
import com.caldetra.guvenlekal.data.model.user.Credentials
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.MainApiStandIn
import tr.gov.saglik.hayatevesigar.R
import java.util.concurrent.TimeUnit

/** The passport list and manual add screens against the main-API stand-in. */
@RunWith(RobolectricTestRunner::class)
class PassportsTest {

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

    /** Logs in as IdentityCheckTest does; the stored user is marked checked so the list shows. */
    private fun logIn(phone: String) = Single.fromCallable {
        repository.authStore.sendOtp(OTPNumber(phone)).blockingAwait()
        val user = repository.authStore.login(Credentials(phone, api.sentCodes.getValue(phone))).blockingGet()
        repository.saveUser(user.copy(mernisChecked = true))
        repository.credentialsStore.saveCredentials(Credentials(phone, user.refreshToken))
    }.subscribeOn(Schedulers.io()).blockingGet()

    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(150) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError(what)
    }

    /** The rows the list shows, each bound as the list binds it; none while the empty layout shows. */
    private fun rows(list: Activity): List<View> {
        if (list.findViewById<View>(R.id.fl_emptylayout).visibility == View.VISIBLE) return emptyList()
        val recycler = list.findViewById<RecyclerView>(R.id.passportRecyclerView)
        val adapter = recycler.adapter ?: return emptyList()
        return (0 until adapter.itemCount).map { adapter.createViewHolder(recycler, 0).also { holder -> adapter.bindViewHolder(holder, it) }.itemView }
    }

    private fun listed(list: Activity) = rows(list).map { it.findViewById<TextView>(R.id.passportNumber).text.toString() }

    @Test
    fun passportIsAddedByHandListedAndDeleted() {
        logIn("+905321234580")
        val list = Robolectric.buildActivity(PassportListActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        list.findViewById<View>(R.id.btnAddPassport).performClick()
        val intent: Intent = shadowOf(list).nextStartedActivityForResult.intent
        val add = Robolectric.buildActivity(PassportAddActivity::class.java, intent).setup().get()
        waitFor("no country codes") { add.binding.icaoCodes.adapter?.count ?: 0 > 0 }
        add.binding.passport.setText("u1234567")
        add.binding.lastName.setText("Yilmaz")
        add.findViewById<EditText>(R.id.age).setText("1985")
        add.binding.submitButton.performClick()
        confirm(add)
        waitFor("no success message") { dialogs(add).any { it is app.ui.InfoMessageDialog } }
        confirm(add, R.id.btnNeutral, app.ui.InfoMessageDialog::class.java)
        waitFor("the add screen did not finish") { add.isFinishing }
        shadowOf(list).receiveResult(intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        waitFor("the passport was not listed") { listed(list).any { it.contains("U1234567") } }
        rows(list).single().findViewById<View>(R.id.deleteIcon).performClick()
        confirm(list)
        waitFor("no success message") { dialogs(list).any { it is app.ui.InfoMessageDialog } }
        confirm(list, R.id.btnNeutral, app.ui.InfoMessageDialog::class.java)
        waitFor("the passport was not removed") { listed(list).isEmpty() }
    }

    private fun dialogs(activity: Activity) = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }

    /** Presses a button (by default the start, "yes", one) of the dialog on top. */
    private fun confirm(activity: Activity, button: Int = R.id.btnStart, kind: Class<out DialogFragment> = app.ui.AlertDialogFragment::class.java) {
        ShadowLooper.idleMainLooper()
        val dialog = dialogs(activity).filterIsInstance(kind).last()
        dialog.dialog!!.findViewById<View>(button).performClick()
        ShadowLooper.idleMainLooper()
    }
}
