/*
 * Counts down until a retest is allowed, writing the time left into the flow button on each tick
 * and re-enabling the button with the retake text on finish.
 */
package app.qa.fragment

import android.os.CountDownTimer
import app.binding3.ActionButtonsBinding
import java.util.concurrent.TimeUnit
import tr.gov.saglik.hayatevesigar.R

class RetestCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        private val binding: ActionButtonsBinding,
        private val fragment: QaCountDownFragment
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        binding.flowButton.run {
            setText(R.string.test_again)
            isEnabled = true
            isClickable = true
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // For 5,400,000 ms the value is 5,400 s, giving hours 1 and minutes 30, so the string is
        // formatted with (1, 30); for 90 s it is formatted with (1, 30) as minutes and seconds.
        binding.flowButton.text = with(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)) {
            val hours = (this / 3600).toInt()
            val minutes = this / 60 % 60
            val seconds = this % 60

            when {
                this >= 3600 -> fragment.getString(R.string.test_again_remaining_time).format(hours, minutes)
                this > 60 -> fragment.getString(R.string.test_again_remaining_time).format(minutes, seconds)
                this > 0 -> fragment.getString(R.string.test_again_remaining_time).format(minutes, seconds)
                else -> ""
            }
        }
    }
}
