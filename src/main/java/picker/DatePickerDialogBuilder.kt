package picker

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar

/**
 * Opens the platform date picker at a given day, bounded by minDate and maxDate when set, and
 * hands the picked day (time of day kept from the starting calendar) to the callback.
 */
class DatePickerDialogBuilder(val context: Context) {

    var minDate: Calendar? = null

    var maxDate: Calendar? = null

    fun show(calendar: Calendar, onDateSelected: (Calendar) -> Unit) {
        val dialog = DatePickerDialog(
            context,
            { _, year, month, dayOfMonth ->
                val result = calendar.clone() as Calendar
                result.set(year, month, dayOfMonth)
                onDateSelected(result)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        minDate?.let { dialog.datePicker.minDate = it.timeInMillis }
        maxDate?.let { dialog.datePicker.maxDate = it.timeInMillis }
        dialog.show()
    }
}
