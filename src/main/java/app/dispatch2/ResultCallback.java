package app.dispatch2;

import android.os.CountDownTimer;

import androidx.lifecycle.Observer;

import app.binding3.ScrollFormBinding;
import app.helper.ViewUtils;
import app.ui.injected.OnboardingLoginView;

import tr.gov.saglik.hayatevesigar.R;

/**
 * Receives whether the verification code was sent. A failed request stops the countdown and
 * gives the phone number field and the send button back, so the number can be sent again.
 */
public final class ResultCallback implements Observer<Boolean> {
    public final OnboardingLoginView loginView;
    public final ScrollFormBinding binding;

    public ResultCallback(OnboardingLoginView loginView, ScrollFormBinding binding) {
        this.loginView = loginView;
        this.binding = binding;
    }

    @Override
    public void onChanged(Boolean sent) {
        if (sent == null || !sent) {
            CountDownTimer timer = loginView.getCountDownTimer();
            if (timer != null) {
                timer.cancel();
            }
            ViewUtils.hide(binding.countdownTextView);
            binding.includedButtons.phoneNumberEditText.setEnabled(true);
            binding.sendCodeButton.setEnabled(true);
            binding.includedButtons.phoneNumberEditText.setError(loginView.getContext().getString(R.string.error_default_message));
        }
    }
}
