package com.caldetra.guvenlekal.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.hes.HesRepository
import com.caldetra.guvenlekal.data.repository.local.SharedPreferencesHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class CymeTraCreateViewModel @Inject constructor(
    repository: HesRepository,
    sharedPreferencesHelper: SharedPreferencesHelper
) : CymeTraViewModel(repository, sharedPreferencesHelper) {

    /**
     * Child TCKN submitted to create HES code for.
     */
    @JvmField
    var tckn = ""

    /**
     * Selected date of the HES code to create.
     */
    @JvmField
    var selectedDate: Date? = null

    /**
     * Description for child to create HES code for.
     */
    @JvmField
    var description = ""

    /**
     * Whether the code has no expiry: the unlimitedTime button is checked.
     */
    @JvmField
    var isUnlimited: Boolean = true

    /**
     * Possible states of validation.
     */
    enum class ValidationResult {
        SUCCESS,
        EMPTY_DESCRIPTION,
        INVALID_DATE,
        INVALID_TCKN,
        NONE
    }

    /**
     * Latest validation result state.
     */
    @JvmField
    val validationState = MutableLiveData<ValidationResult>(ValidationResult.NONE)

    /**
     * Checks date validity of submitted date.
     * Should be greater than current date.
     */
    fun checkDate(date: Date?, description: String): ValidationResult {
        // A null date passes. A date equal to the current instant fails, because the check uses
        // <=.
        return if (date != null && date.time <= System.currentTimeMillis()) {
            ValidationResult.INVALID_DATE
        } else {
            ValidationResult.SUCCESS
        }
    }

    /**
     * Validates submitted `tckn` and `date` using [checkDate] and the TCKN digit rules.
     */
    fun validateEntry(tckn: String, date: Date?, description: String): ValidationResult {
        // If validation state is not success do nothing
        val validationState = checkDate(date, description)
        // The date is checked first, so an invalid date is reported even when the TCKN is also
        // wrong.
        if (validationState != ValidationResult.SUCCESS) {
            return validationState
        }

        // TCKN must have 11 digits, must not start with zero and must not end with an odd digit
        var tcknValid = false
        // The length check also rejects an empty string, which isDigitsOnly accepts.
        if (TextUtils.isDigitsOnly(tckn) && tckn.length == 11) {
            val chars = tckn.toCharArray()
            // toInt cannot throw here, because every char was checked to be a digit.
            val digits = IntArray(chars.size) { index -> chars[index].toString().toInt() }
            // For example, "10000000000" passes (starts with 1, ends with 0), while "10000000001"
            // and "00000000000" fail.
            tcknValid = digits.first() != 0 && digits.last() % 2 != 1
        }
        if (!tcknValid) {
            return ValidationResult.INVALID_TCKN
        }

        return ValidationResult.SUCCESS
    }
}
