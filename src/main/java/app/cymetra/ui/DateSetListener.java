/*
 * Chains the date picker to a time picker. Once a date is set, it opens a 24-hour TimePickerDialog
 * preset to the stored hour and minute, and passes the picked year, month and day to
 * TimeSetListener. Cancelling that time dialog goes to DatePickerCancelListener, which may fall
 * back to radioNo.
 */
package app.cymetra.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import app.binding3.FormScrollBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final CymeTraCreateBottomSheet fragment;
    /**
     * Starting hour and minute for the time dialog only. The picked date never changes them.
     */
    public final int hour;
    public final int minute;
    public final FormScrollBinding binding;

    @Override
    public final void onDateSet(DatePicker $noName_0, int selectedYear, int selectedMonth, int selectedDay) {
        CymeTraCreateBottomSheet this$0 = this.fragment;
        int $hour = this.hour;
        int $minute = this.minute;
        FormScrollBinding $this_with = this.binding;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        // Year, month and day fill TimeSetListener's hour, minute and day slots in that order.
        // TimeSetListener hands them on to Calendar.set as year, month and date, so the order must
        // stay matched. The final true selects 24-hour mode.
        TimePickerDialog startTimePickerDialog = new TimePickerDialog(this$0.requireContext(), new TimeSetListener(selectedYear, selectedMonth, selectedDay, $this_with, this$0), $hour, $minute, true);
        // Set before show, so cancelling the time dialog already reaches the fallback to radioNo.
        startTimePickerDialog.setOnCancelListener(new DatePickerCancelListener($this_with, this$0));
        startTimePickerDialog.show();
    }

    public DateSetListener(CymeTraCreateBottomSheet cymeTraCreateBottomSheet, int i, int i2, FormScrollBinding formScrollBinding) {
        this.fragment = cymeTraCreateBottomSheet;
        this.hour = i;
        this.minute = i2;
        this.binding = formScrollBinding;
    }
}
