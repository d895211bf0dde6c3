/*
 * Walks the QAActivity self-check from the condition choice through the three-page risk form and
 * the follow-up questions to the result. It checks the result texts and the stored user's
 * riskInfoSubmitted flag. click idles the main looper after each press so fragment changes apply
 * before the next lookup. Further tests check that the risk form survives recreation and that the
 * availability check gives false when the server is stopped. That last test then starts a new
 * server and stores its URL in ServerSettings.
 */
package com.caldetra.guvenlekal.ui.activity

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.di.ServerSettings
import app.qa.fragment.QaCountDownFragment
import app.qa.fragment.QaHealthStartFragment
import app.qa.fragment.QaResultFragment
import app.support.StandInTest
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.MainApiStandIn
import tr.gov.saglik.hayatevesigar.R
import java.util.concurrent.TimeUnit

/** The health self-check screens (QAActivity) against the main-API stand-in. */
@RunWith(RobolectricTestRunner::class)
class SelfCheckTest : StandInTest() {

    private fun openSelfCheck(): Activity = Robolectric.buildActivity(QAActivity::class.java).setup().get().also { qa ->
        waitFor("no start screen") { qa.findViewById<View>(R.id.conditionBestBtn) != null }
    }

    private fun click(qa: Activity, id: Int) {
        qa.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Fills the risk form's three pages: age 70, no health-care work, diabetes. */
    private fun fillRiskForm(qa: Activity) {
        // The wait needs the age field to be shown, not merely present in the hierarchy.
        waitFor("no risk form") { qa.findViewById<View>(R.id.q2_a_edit)?.isShown == true }
        qa.findViewById<EditText>(R.id.q2_a_edit).setText("70")
        click(qa, R.id.q2_submit)
        click(qa, R.id.q3_a2)
        click(qa, R.id.q4_submit)
        click(qa, R.id.check2)
        click(qa, R.id.q5_submit)
    }

    private fun resultText(qa: Activity): String {
        // The wait needs a result fragment with its view created, since the status views do not
        // exist before then.
        waitFor("no result") { fragments(qa).any { it is QaResultFragment && it.view != null } }
        // Text and title are joined with | so that one contains() call can match either of them.
        return qa.findViewById<TextView>(R.id.statusText).text.toString() + "|" + qa.findViewById<TextView>(R.id.statusTitle).text
    }

    @Test
    fun selfCheckGoesThroughRiskFormAndQuestionsToResultThenCountsDown() {
        logIn("+905329010001")
        val qa = openSelfCheck()
        click(qa, R.id.conditionNotGoodBtn)
        fillRiskForm(qa)
        waitFor("no question") { qa.findViewById<LinearLayout>(R.id.answer_container)?.childCount ?: 0 > 0 }
        (qa.findViewById<LinearLayout>(R.id.answer_container).getChildAt(1) as CheckBox).isChecked = true
        click(qa, R.id.submit)
        assertTrue(resultText(qa).contains(qa.getString(R.string.caution_text)))
        assertTrue(storedUser().riskInfoSubmitted)
        // Five seconds of looper clock run the result's delayed close.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue("the result did not close the self-check", qa.isFinishing)
        // A new QAActivity opened after a submitted check is expected to show the countdown
        // fragment.
        val again = Robolectric.buildActivity(QAActivity::class.java).setup().get()
        waitFor("no countdown on return") { fragments(again).any { it is QaCountDownFragment && it.view != null } }
    }

    @Test
    fun feelingBestAfterTheRiskFormShowsHealthy() {
        logIn("+905329010002")
        val qa = openSelfCheck()
        click(qa, R.id.conditionBestBtn)
        fillRiskForm(qa)
        assertTrue(resultText(qa).contains(qa.getString(R.string.healthy_text)))
    }

    @Test
    fun theRiskFormIsKeptWhenTheScreenIsRecreated() {
        logIn("+905329010004")
        val controller = Robolectric.buildActivity(QAActivity::class.java).setup()
        waitFor("no start screen") { controller.get().findViewById<View>(R.id.conditionBestBtn) != null }
        click(controller.get(), R.id.conditionNotGoodBtn)
        waitFor("no risk form") { controller.get().findViewById<View>(R.id.q2_a_edit)?.isShown == true }
        // recreate() destroys and rebuilds the activity, and the risk form must come back shown.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        waitFor("the risk form was not kept") { controller.get().findViewById<View>(R.id.q2_a_edit)?.isShown == true }
    }

    @Test
    fun availabilityOnANetworkErrorIsFalseWithoutAnUnhandledError() {
        logIn("+905329010003")
        val start = fragments(openSelfCheck()).filterIsInstance<QaHealthStartFragment>().single()
        val unhandled = ArrayList<Throwable>()
        // This collects the errors RxJava would route to its global handler, so an unhandled one
        // shows up in the list checked below.
        RxJavaPlugins.setErrorHandler { unhandled.add(it) }
        // Stopping the server makes the availability request fail at the network level.
        api.stop()
        try {
            val available = start.viewModel.loadQaAvailability()
            waitFor("no availability") { available.value != null }
            // The extra wait gives a late error time to reach the handler before the list is
            // checked.
            Thread.sleep(300)
            assertEquals(false, available.value)
            assertEquals(emptyList<Throwable>(), unhandled)
        } finally {
            // Whether or not an assertion failed, this restores RxJava's handler, starts a new
            // server and points ServerSettings at its URL, so later tests have a server.
            RxJavaPlugins.reset()
            api = MainApiStandIn().start()
            ServerSettings.mainBaseUrl = api.url()
        }
    }
}
