/*
 * A text field that opens a date picker dialog on click, bounded by minDate and maxDate, then
 * writes the picked date into the field, stores it in currentDate and posts it to
 * onDateChangeListener.
 */
package com.caldetra.guvenlekal.ui.widget.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import picker.DatePickerDialogBuilder

class DatePickerTextInputEditText(context: Context, attrs: AttributeSet?) :
    TextInputEditText(context, attrs), View.OnClickListener {

    @DatePickerMode
    var datePickerMode: Int = 0

    var currentDate: Calendar? = null

    var previousDate: Calendar? = null

    var minDate: Calendar? = null

    var maxDate: Calendar? = null

    var onDateChangeListener = MutableLiveData<Calendar>()

    var defaultModeDateFormatPattern = "dd.MM.yyyy"

    var monthYearModeDateFormatPattern = "MM/yyyy"

    init {
        setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The dialog opens at the last picked date, or at the current date when none has been
        // picked yet.
        val calendar = currentDate ?: Calendar.getInstance(Locale.getDefault())
        DatePickerDialogBuilder(context).apply {
            minDate = this@DatePickerTextInputEditText.minDate
            maxDate = this@DatePickerTextInputEditText.maxDate
            show(calendar) { calendarResult ->
                currentDate = calendarResult
                setText(currentDate?.let {
                    // Mode 0 formats day, month and year as dd.MM.yyyy; any other mode value shows
                    // only month and year as MM/yyyy.
                    val pattern = when (datePickerMode) {
                        0 -> defaultModeDateFormatPattern
                        else -> monthYearModeDateFormatPattern
                    }
                    SimpleDateFormat(pattern, Locale.getDefault()).format(it.time)
                })
                // postValue hands the value to the main thread later, so observers are notified
                // after setText has already run.
                onDateChangeListener.postValue(calendarResult)
            }
        }
    }

}
