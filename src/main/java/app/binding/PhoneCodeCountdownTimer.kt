/*
 * Counts down the wait before a new phone code can be requested, writing the remaining time to the
 * label once per second. At the end it re-enables the phone inputs and the second button, restores
 * full alpha on the phone input layout and hides the label.
 */
package app.binding

import android.os.CountDownTimer
import app.binding3.FormBinding3
import app.helper.ViewUtils
import java.text.SimpleDateFormat
import java.util.Date

class PhoneCodeCountdownTimer(
        val binding: FormBinding3,
        val dateFormat: SimpleDateFormat,
        millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onFinish() {
        binding.secondButton.isEnabled = true
        binding.header.phoneNumberEditText.isEnabled = true
        binding.header.countryCodeDropdown.isEnabled = true
        binding.header.phoneInputLayout.alpha = 1.0f
        ViewUtils.hide(binding.label)
    }

    override fun onTick(millisUntilFinished: Long) {
        // With 95000 ms left, the mm:ss pattern shows 01:35.
        binding.label.text = dateFormat.format(Date(millisUntilFinished))
    }
}
