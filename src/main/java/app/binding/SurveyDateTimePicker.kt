/*
 * Handles a date picked for a survey question. DATE questions are validated at once; every other
 * widget type opens a time picker to finish the answer. Min and max bounds come through shared Ref
 * holders, so the values read are whatever the holders contain at the moment of the call.
 */
package app.binding

import android.app.TimePickerDialog
import app.ui.util.setHourOfDay
import app.ui.util.setMillisecondOf
import app.ui.util.setMinuteOf
import app.ui.util.setSecondOf
import com.caldetra.guvenlekal.data.model.survey.SurveyQuestion
import com.caldetra.guvenlekal.ui.activity.SurveyDetailActivity
import java.util.Calendar
import kotlin.jvm.internal.Ref

class SurveyDateTimePicker(
    private val question: SurveyQuestion,
    private val activity: SurveyDetailActivity,
    private val minCalendar: Ref.ObjectRef<Calendar?>,
    private val maxCalendar: Ref.ObjectRef<Calendar?>
) : (Calendar) -> Unit {
    override fun invoke(selectedDate: Calendar) {
        // For DATE answers, clearing the time fields makes two picks on the same day compare as
        // equal against the bounds.
        if (question.widgetType == "DATE") {
            selectedDate.run {
                setHourOfDay(0)
                setMinuteOf(0)
                setSecondOf(0)
                setMillisecondOf(0)
            }
            activity.validateDateAnswer(
                question,
                selectedDate,
                "dd.MM.yyyy",
                minCalendar.element,
                maxCalendar.element
            )
        } else {
            // The time picker starts from the question's earlier answer if one exists, otherwise
            // from the current time. The trailing true selects 24-hour mode.
            val mCalendar = question.calendar ?: Calendar.getInstance()
            // The listener carries the selected date and both bounds holders so it can merge the
            // chosen time and validate afterwards.
            val timeSetListener = SurveyTimeSetListener(
                selectedDate,
                activity,
                question,
                minCalendar,
                maxCalendar
            )
            TimePickerDialog(
                activity,
                timeSetListener,
                mCalendar[Calendar.HOUR_OF_DAY],
                mCalendar[Calendar.MINUTE],
                true
            ).show()
        }
    }
}
