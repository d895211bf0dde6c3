/*
 * Exercises the survey list and survey detail screens from opening to sending. openSurvey logs in,
 * finds the pending survey row by its text, clicks it and builds SurveyDetailActivity from the
 * Intent the list started. The other helpers find a question's row by its tvQuestion text and tap
 * it to open that question's dialog fragment, then fill and confirm it. send presses the submit
 * button after a second of looper time. The height qualifier makes the screen tall enough that
 * every question row is laid out and can be found.
 */
package com.caldetra.guvenlekal.ui.activity

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.support.StandInTest
import app.survey.CheckBoxSurveyDialogFragment
import app.survey.GenericSurveyDialogFragment
import app.survey.TextSurveyDialogFragment
import app.ui.InfoMessageDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import tr.gov.saglik.hayatevesigar.R
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** The pending surveys and a survey's questions against the main-API stand-in (a tall screen shows every question). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SurveysTest : StandInTest() {

    /**
     * Walks the view tree depth-first, yielding each view before its children. The sequence is
     * lazy, so first and any stop at the first match.
     */
    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    /** Opens the pending survey from the survey list, as a tap on its row does. */
    private fun openSurvey(phone: String): SurveyDetailActivity {
        logIn(phone)
        val list = Robolectric.buildActivity(SurveyActivity::class.java).setup().get()
        // The match is on the whole displayed title, including its trailing asterisk.
        waitFor("no pending survey") { views(list.window.decorView).any { it is TextView && it.text.toString() == "Health survey*" } }
        var row: View = views(list.window.decorView).first { it is TextView && it.text.toString() == "Health survey*" }
        // The text view itself is not the clickable row, so the loop climbs parents until one is
        // clickable. A parent that is not a View ends the climb with a ClassCastException.
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        ShadowLooper.idleMainLooper()
        // The list starts the detail screen for a result. Robolectric does not launch it, so the
        // recorded Intent is taken and the activity is built by hand.
        val intent = shadowOf(list).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(SurveyDetailActivity::class.java, intent).setup().get()
    }

    /** The list row of [question]. */
    private fun row(detail: SurveyDetailActivity, question: String): View {
        // Lets 100 ms of posted work run so the rows are bound before the search.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // endsWith rather than equals, because the shown question text can carry text before the
        // question itself.
        var v: View = views(detail.window.decorView).first { it.id == R.id.tvQuestion && (it as TextView).text.toString().endsWith(question) }
        // Climbs to the row root with id llRootContainer, which holds that question's answer and
        // error views.
        while (v.id != R.id.llRootContainer) v = v.parent as View
        return v
    }

    private fun tap(detail: SurveyDetailActivity, question: String) {
        row(detail, question).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Returns null unless the view is VISIBLE, so a GONE or INVISIBLE answer or error never equals
     * an expected string.
     */
    private fun shown(detail: SurveyDetailActivity, question: String, id: Int): String? =
        row(detail, question).findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    private fun answer(detail: SurveyDetailActivity, question: String, text: String) {
        tap(detail, question)
        // last() takes the newest dialog of that type in case earlier ones remain in the fragment
        // list. The text is typed into etAnswer before btnNeutral confirms it.
        fragments(detail).filterIsInstance<GenericSurveyDialogFragment>().last().dialog!!.findViewById<TextView>(R.id.etAnswer).text = text
        confirm(detail, R.id.btnNeutral, GenericSurveyDialogFragment::class.java)
    }

    private fun choose(detail: SurveyDetailActivity, question: String, vararg choices: String) {
        tap(detail, question)
        val dialog = fragments(detail).filterIsInstance<CheckBoxSurveyDialogFragment>().last().dialog!!
        for (choice in choices) {
            // Finds the option by its label, then climbs to the ancestor that holds a checkBox and
            // clicks that box, one choice at a time.
            var v: View = views(dialog.window!!.decorView).first { it is TextView && it.id == R.id.tvCheckBoxText && it.text.toString() == choice }
            while (v.findViewById<View>(R.id.checkBox) == null) v = v.parent as View
            v.findViewById<View>(R.id.checkBox).performClick()
            ShadowLooper.idleMainLooper()
        }
        confirm(detail, R.id.btnNeutral, CheckBoxSurveyDialogFragment::class.java)
    }

    /** Picks yesterday in the date picker, and for a date-time the time the picker offers. */
    private fun pickYesterday(detail: SurveyDetailActivity, question: String) {
        tap(detail, question)
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Yesterday is the current date minus one day, and Calendar rolls month and year over. On
        // 1 March this gives the last day of February.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        // MONTH is zero-based in both Calendar and DatePickerDialog, so it passes through
        // unchanged.
        date.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as? TimePickerDialog)?.takeIf { it.isShowing }?.let {
            it.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
        }
    }

    /** Sends the answers; the button takes one press a second, so a second passes first. */
    private fun send(detail: SurveyDetailActivity) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        detail.findViewById<View>(R.id.btnSubmit).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun surveyOfEveryKindIsAnsweredAfterAMissingAnswerAndSent() {
        val detail = openSurvey("+905329020001")
        // Sending with nothing answered must put the blank-answer error on the required fever
        // question.
        send(detail)
        assertEquals(detail.getString(R.string.question_cannot_be_blank), shown(detail, "Have you had a fever in the last 14 days?", R.id.tvForceAnswerError))
        tap(detail, "Have you had a fever in the last 14 days?")
        // The fever dialog is confirmed with btnEnd here and with btnStart in the rejection test,
        // and a different set of questions is answered after each.
        confirm(detail, R.id.btnEnd, TextSurveyDialogFragment::class.java)
        pickYesterday(detail, "When did the fever start?")
        choose(detail, "Which of these do you have?", "Cough", "Loss of taste or smell")
        answer(detail, "How many days have you been coughing?", "3")
        answer(detail, "How many people live in your household?", "4")
        pickYesterday(detail, "When were you last tested?")
        answer(detail, "Anything else you want to tell us?", "No")
        // The multiple-choice answer shows the chosen labels joined by a comma and a space.
        assertEquals("Cough, Loss of taste or smell", shown(detail, "Which of these do you have?", R.id.tvAnswer))
        send(detail)
        waitFor("the survey was not accepted") { fragments(detail).any { it is InfoMessageDialog } }
        confirm(detail, R.id.btnNeutral, InfoMessageDialog::class.java)
        waitFor("the survey screen did not close") { detail.isFinishing }
    }

    @Test
    fun serverRejectionIsShownForItsQuestionAndACorrectedSetIsSaved() {
        val detail = openSurvey("+905329020002")
        tap(detail, "Have you had a fever in the last 14 days?")
        confirm(detail, R.id.btnStart, TextSurveyDialogFragment::class.java)
        choose(detail, "Which of these do you have?", "None")
        // 40 is outside the accepted range, so sending is refused with a message naming 1 to 30.
        answer(detail, "How many people live in your household?", "40")
        send(detail)
        waitFor("no error message") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The refusal arrives as a platform Dialog with a message view, not as an
        // InfoMessageDialog fragment. trim drops surrounding whitespace.
        val message = (ShadowDialog.getLatestDialog() as Dialog).findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals("Enter a number from 1 to 30", message.trim())
        ShadowDialog.getLatestDialog().dismiss()
        // Only the refused answer changes; the earlier answers stay and are sent again.
        answer(detail, "How many people live in your household?", "4")
        send(detail)
        waitFor("the corrected survey was not accepted") { fragments(detail).any { it is InfoMessageDialog } }
    }

    @Test
    fun singleChoiceKeepsTheLastChoice() {
        val detail = openSurvey("+905329020003")
        // Ticking a second option on a single-choice question replaces the first, so only the last
        // label is shown.
        choose(detail, "How do you feel today?", "Well", "Ill")
        assertEquals("Ill", shown(detail, "How do you feel today?", R.id.tvAnswer))
    }
}
