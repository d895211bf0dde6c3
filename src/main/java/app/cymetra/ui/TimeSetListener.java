/*
 * Finishes the date-and-time choice for the create sheet. It builds a Calendar from the stored
 * date and the picked time, and accepts it only if it lies more than one hour after now. An
 * accepted time is shown on radioYes as yyyy-MM-dd HH:mm and stored as the ViewModel's
 * selectedDate. A rejected time shows a toast and checks radioNo if no date was accepted before.
 * The submit state is refreshed in both cases.
 */
package app.cymetra.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.binding3.FormScrollBinding;
import kotlin.jvm.internal.Intrinsics;

import tr.gov.saglik.hayatevesigar.R;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    /**
     * Holds the picked year despite its name. DateSetListener passes selectedYear here.
     */
    public final int hour;
    /**
     * Holds the picker's zero-based month, which Calendar.set also expects zero-based.
     */
    public final int minute;
    /**
     * Day of the month from the date picker.
     */
    public final int day;
    public final FormScrollBinding binding;
    public final CymeTraCreateBottomSheet fragment;

    @Override
    public final void onTimeSet(TimePicker $noName_0, int startHour, int startMinute) {
        int $hour = this.hour;
        int $minute = this.minute;
        int $day = this.day;
        FormScrollBinding $this_with = this.binding;
        CymeTraCreateBottomSheet this$0 = this.fragment;
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Calendar selected = Calendar.getInstance();
        // Calendar.set takes year, month, date, hour and minute. Seconds and milliseconds keep the
        // current values from getInstance.
        selected.set($hour, $minute, $day, startHour, startMinute);
        Calendar today = Calendar.getInstance();
        // Example: at 14:20:30 the limit is 15:20:30. Picking 15:20 gives 15:20 with the earlier
        // seconds, which is not after the limit and is rejected; 15:21 is accepted.
        today.add(Calendar.HOUR, 1);
        if (selected.after(today)) {
            // Formatted in the default locale and time zone. This text replaces the placeholder,
            // so later cancels keep radioYes selected.
            $this_with.radioYes.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(selected.getTime()));
            this$0.getViewModel().selectedDate = selected.getTime();
        } else {
            Toast.makeText(this$0.requireContext(), R.string.hes_code_invalid_date_selection, Toast.LENGTH_SHORT).show();
            // An earlier accepted date stays in place. Only a still-unset choice falls back to
            // radioNo.
            if (Intrinsics.areEqual($this_with.radioYes.getText(), this$0.getString(R.string.choose_date))) {
                $this_with.radioGroup.check($this_with.radioNo.getId());
            }
        }
        this$0.updateSubmitState(true);
    }

    public TimeSetListener(int i, int i2, int i3, FormScrollBinding formScrollBinding, CymeTraCreateBottomSheet cymeTraCreateBottomSheet) {
        this.hour = i;
        this.minute = i2;
        this.day = i3;
        this.binding = formScrollBinding;
        this.fragment = cymeTraCreateBottomSheet;
    }
}
