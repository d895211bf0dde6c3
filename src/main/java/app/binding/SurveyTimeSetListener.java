/*
 * Time-picker callback for a survey date question. It writes the picked hour and minute into the
 * captured selectedDate and zeroes seconds and milliseconds. It then passes the date, with its
 * minimum and maximum bounds, to validateDateAnswer using the "HH:mm dd.MM.yyyy" pattern.
 * selectedDate is changed in place, so the caller's Calendar holds the new time afterwards.
 */
package app.binding;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.caldetra.guvenlekal.data.model.survey.SurveyQuestion;
import com.caldetra.guvenlekal.ui.activity.SurveyDetailActivity;

import java.util.Calendar;

import app.ui.util.CalendarUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SurveyTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final SurveyDetailActivity activity;
    public final Calendar selectedDate;
    /**
     * The bounds are boxed in ObjectRef and read only when a time is set, so the latest values are
     * used; a null element is passed on as null.
     */
    public final Ref.ObjectRef minDate;
    public final Ref.ObjectRef maxDate;
    public final SurveyQuestion question;

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minuteOfHour) {
        Calendar selectedDate = this.selectedDate;
        SurveyDetailActivity activity = this.activity;
        SurveyQuestion question = this.question;
        Ref.ObjectRef minDate = this.minDate;
        Ref.ObjectRef maxDate = this.maxDate;
        Intrinsics.checkNotNullParameter(selectedDate, "$selectedDate");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(question, "$question");
        Intrinsics.checkNotNullParameter(minDate, "$minDate");
        Intrinsics.checkNotNullParameter(maxDate, "$maxDate");
        CalendarUtilsKt.setHourOfDay(selectedDate, hourOfDay);
        CalendarUtilsKt.setMinuteOf(selectedDate, minuteOfHour);
        // Zeroing seconds and milliseconds makes the bound comparison depend only on the picked
        // minute; for example, 14:30 becomes 14:30:00.000 whatever seconds the Calendar held
        // before.
        CalendarUtilsKt.setSecondOf(selectedDate, 0);
        CalendarUtilsKt.setMillisecondOf(selectedDate, 0);
        Calendar time = (Calendar) minDate.element;
        Calendar time2 = (Calendar) maxDate.element;
        int i = SurveyDetailActivity.DEFAULT_INDEX;
        activity.validateDateAnswer(question, selectedDate, "HH:mm dd.MM.yyyy", time, time2);
    }

    public SurveyTimeSetListener(Calendar calendar, SurveyDetailActivity surveyDetailActivity, SurveyQuestion surveyQuestion, Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2) {
        selectedDate = calendar;
        activity = surveyDetailActivity;
        question = surveyQuestion;
        minDate = objectRef;
        maxDate = objectRef2;
    }
}
