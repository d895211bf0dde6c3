/*
 * Source-only marker for Int values that select a date picker mode.
 */
package com.caldetra.guvenlekal.ui.widget.datepicker

@Retention(AnnotationRetention.SOURCE)
annotation class DatePickerMode
