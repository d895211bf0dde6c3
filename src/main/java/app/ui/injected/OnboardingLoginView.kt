/*
 * Builds the phone-verification onboarding page: it inflates the form, binds its required views
 * into a ScrollFormBinding, restricts input, fills a calling-code dropdown and wires the login and
 * send-code buttons. Both buttons get listeners that share one mutable reference, so state set by
 * one click is visible to the other. The injected PhoneNumberUtil is read during init, so it must
 * be injected before init runs.
 */
package app.ui.injected

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import app.binding3.PhoneInputBinding
import app.binding3.ScrollFormBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.caldetra.guvenlekal.viewmodel.AuthenticationViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import textinput.DigitsOnlyFilter
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
@SuppressLint("ViewConstructor")
class OnboardingLoginView(val activity: AppCompatActivity, val authenticationViewModel : AuthenticationViewModel) : ComponentFrameLayout(activity){
    /**
     * Being lateinit, reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var phoneNumberUtil : PhoneNumberUtil
    /**
     * Assigned once in init from the views looked up there.
     */
    val binding : ScrollFormBinding
    var countDownTimer : CountDownTimer? = null

    init {
        // attachToRoot is false so inflate returns the layout root itself, which the ScrollView
        // cast below relies on; addView then attaches it.
        val root = LayoutInflater.from(context).inflate(R.layout.page_verification_onboarding, this, false)
        addView(root)

        // Required child views are looked up by hand; a missing one is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val countdownTextView = ViewBindings.findChildViewById<TextView>(root, R.id.countdownTextView)
            ?: throw missingView(R.id.countdownTextView)
        val loginButton = ViewBindings.findChildViewById<MaterialButton>(root, R.id.loginButton)
            ?: throw missingView(R.id.loginButton)
        val phoneNumberView = ViewBindings.findChildViewById<View>(root, R.id.phoneNumberTextInputLayoutx)
            ?: throw missingView(R.id.phoneNumberTextInputLayoutx)
        val phoneInput = PhoneInputBinding.bind(phoneNumberView)
        val sendCodeButton = ViewBindings.findChildViewById<MaterialButton>(root, R.id.sendCodeButton)
            ?: throw missingView(R.id.sendCodeButton)
        val verificationCodeEditText =
            ViewBindings.findChildViewById<TextInputEditText>(root, R.id.verificationCodeEditText)
                ?: throw missingView(R.id.verificationCodeEditText)
        val verificationCodeLayout =
            ViewBindings.findChildViewById<TextInputLayout>(root, R.id.verificationCodeTextInputLayout)
                ?: throw missingView(R.id.verificationCodeTextInputLayout)
        // The cast throws ClassCastException if the layout's root is not a ScrollView.
        binding = ScrollFormBinding(
            root as ScrollView,
            countdownTextView,
            loginButton,
            phoneInput,
            sendCodeButton,
            verificationCodeEditText,
            verificationCodeLayout
        )

        val text = binding.verificationCodeEditText as TextInputEditText
        // Verification code accepts digits only, up to 5 characters; setFilters replaces any
        // filters set earlier.
        text.setFilters(arrayOf<InputFilter>(DigitsOnlyFilter(), InputFilter.LengthFilter(5)))
        binding.includedButtons.phoneNumberEditText.setFilters(arrayOf<InputFilter>(DigitsOnlyFilter()))

        val list = ArrayList<String>()
        // Codes are sorted as numbers, so "+7" comes before "+20", and each gets a "+" prefix.
        for (code in phoneNumberUtil.supportedCallingCodes.toList().sorted()) {
            // Calling codes 852 and 886 are left out of the picker
            if (code != 852 && code != 886) {
                list.add("+$code")
            }
        }

        val adapter = ArrayAdapter(activity, android.R.layout.simple_dropdown_item_1line, list)

        binding.includedButtons.countryCodeDropdown.setAdapter(adapter)
        // Defaults to +90; passing false keeps setText from filtering the dropdown list.
        binding.includedButtons.countryCodeDropdown.setText("+90", false)
        // Shared slot handed to both listeners so they see each other's updates.
        val num = Ref.ObjectRef<Any?>()
        binding.loginButton.setOnClickListener(VerificationClickListener(binding, this, num))
        binding.sendCodeButton.setOnClickListener(VerificationClickListener(num, this, binding))
    }

    /**
     * Initialized after the init block runs, so init must not use it.
     */
    var views : ArrayList<View> = ArrayList()
}
