/*
 * Verification form countdown that, when finished, re-enables the send-code button and phone field
 * and hides the countdown text.
 */
package app.ui.injected

import android.os.CountDownTimer
import app.binding3.ScrollFormBinding
import app.helper.ViewUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Ticks once per second and shows the remaining time in countdownTextView using format.
 */
class CountdownTimer(val binding: ScrollFormBinding, val format: SimpleDateFormat, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        binding.sendCodeButton.apply {
            isEnabled = true
        }
        binding.includedButtons.phoneNumberEditText.apply {
            isEnabled = true
        }
        ViewUtils.hide(binding.countdownTextView)

    }

    override fun onTick(millisUntilFinished: Long) {
        // Formats remaining milliseconds as a Date that far past the epoch, so output depends on
        // format's pattern and time zone.
        binding.countdownTextView.setText( format.format(Date(millisUntilFinished)))
    }
}
