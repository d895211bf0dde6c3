package app.dispatch2

import android.view.View
import android.widget.Toast
import app.binding3.ScrollFormBinding
import app.helper.ViewUtils
import app.ui.injected.OnboardingLoginView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.binding3.FormScrollBinding
import app.cymetra.ui.CymeTraCreateBottomSheet
import com.caldetra.guvenlekal.ui.activity.AddFamilyUserActivity
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraForChild
import com.caldetra.guvenlekal.viewmodel.CymeTraCreateViewModel
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel
import io.reactivex.functions.BiConsumer
import tr.gov.saglik.hayatevesigar.R

/**
 * Callbacks of the create-code form; `type` records which constructor built it. Mode 0 ends a
 * child's create request (accept), mode 1 shows the result of a form validation (onChanged),
 * mode 2 receives whether the verification code was sent (onChanged).
 */
class ResultCallback private constructor(
    val type: Int,
    val receiver: Any,
    val payload: Any
) : BiConsumer<CymeTraForChild?, Throwable?>, Observer<Any?> {

    // mode 0
    constructor(result: MutableLiveData<CymeTraForChild>, viewModel: CymeTraViewModel) : this(0, result, viewModel)

    // mode 1
    constructor(binding: FormScrollBinding, fragment: CymeTraCreateBottomSheet) : this(1, binding, fragment)

    // mode 2
    constructor(loginView: OnboardingLoginView, binding: ScrollFormBinding) : this(2, loginView, binding)

    // mode 3
    constructor(submitButton: View, activity: AddFamilyUserActivity) : this(3, submitButton, activity)

    /**
     * Mode 0: runs on the request's thread, so the created code (null on an error) and the end of
     * loading are posted.
     */
    override fun accept(cymeTra: CymeTraForChild?, error: Throwable?) {
        @Suppress("UNCHECKED_CAST")
        val result = receiver as MutableLiveData<CymeTraForChild>
        val viewModel = payload as CymeTraViewModel
        result.postValue(cymeTra)
        viewModel.loading.postValue(false)
    }

    /**
     * Mode 1: an invalid entry is shown at its field and the form can be sent again.
     */
    override fun onChanged(state: Any?) {
        if (type == 2) {
            onCodeSent(state as Boolean?)
            return
        }
        if (type == 3) {
            onFamilyUserAdded(state as Boolean?)
            return
        }
        val binding = receiver as FormScrollBinding
        val fragment = payload as CymeTraCreateBottomSheet
        binding.nameLayout.error = null
        when (state) {
            CymeTraCreateViewModel.ValidationResult.INVALID_TCKN -> {
                binding.nameLayout.error = fragment.getString(R.string.tckn_invalid)
                binding.submitButton.isClickable = true
            }
            CymeTraCreateViewModel.ValidationResult.INVALID_DATE -> {
                Toast.makeText(fragment.requireContext(), R.string.hes_code_invalid_date_selection, Toast.LENGTH_SHORT).show()
                binding.submitButton.isClickable = true
            }
            else -> {
            }
        }
    }

    /**
     * Mode 2: a failed request stops the countdown and gives the phone number field and the send
     * button back, so the number can be sent again.
     */
    private fun onCodeSent(sent: Boolean?) {
        val loginView = receiver as OnboardingLoginView
        val binding = payload as ScrollFormBinding
        if (sent == null || !sent) {
            loginView.countDownTimer?.cancel()
            ViewUtils.hide(binding.countdownTextView)
            binding.includedButtons.phoneNumberEditText.isEnabled = true
            binding.sendCodeButton.isEnabled = true
            binding.includedButtons.phoneNumberEditText.error = loginView.context.getString(R.string.error_default_message)
        }
    }

    /**
     * Mode 3: an added family member closes the form; a failed request gives the submit button
     * back, so the form can be sent again.
     */
    private fun onFamilyUserAdded(added: Boolean?) {
        val submitButton = receiver as View
        val activity = payload as AddFamilyUserActivity
        if (added == true) {
            activity.finish()
        } else {
            submitButton.isEnabled = true
        }
    }
}
