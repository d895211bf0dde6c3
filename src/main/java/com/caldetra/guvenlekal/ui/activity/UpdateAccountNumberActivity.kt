/*
 * Builds a phone-number form by looking up each required view, fills a country-code dropdown from
 * the calling codes the phone-number library supports, and wires the two buttons and the checkbox
 * to listeners. Both button listeners receive the same holder for a parsed phone number, so a
 * value stored by one listener can be read by the other. Input is restricted by filters on the
 * phone field and on the verification code field.
 */
package com.caldetra.guvenlekal.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.view.Menu
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.viewbinding.ViewBindings
import app.binding.AccountNumberToggleListener
import app.binding.MultiActionClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.caldetra.guvenlekal.viewmodel.AuthenticationViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.FormBinding3
import app.binding3.PhoneInputBinding
import app.binding3.ToolbarContentBinding
import textinput.DigitsOnlyFilter
import tr.gov.saglik.hayatevesigar.R
import javax.inject.Inject
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class UpdateAccountNumberActivity : Hilt_UpdateAccountNumberActivity() {

    companion object {
        const val NONE = 0
    }

    /**
     * Hilt fills this during super.onCreate, so it is ready when onCreate builds the dropdown.
     */
    @Inject
    lateinit var phoneNumberUtil: PhoneNumberUtil

    val viewModel by viewModels<AuthenticationViewModel>()
    lateinit var binding: FormBinding3
    var views: ArrayList<View> = ArrayList()
    var countDownTimer: CountDownTimer? = null
    var errorCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each lookup is nested, so the first missing view falls through to the throw at the end
        // with id still naming it.
        val view = layoutInflater.inflate(R.layout.activity_update_account_number, null, false)
        var id = R.id.countdownTextView
        val countdownTextView = ViewBindings.findChildViewById<TextView>(view, id)
        if (countdownTextView != null) {
            id = R.id.family_phone_number_layout
            val phoneLayout = ViewBindings.findChildViewById<View>(view, id)
            if (phoneLayout != null) {
                val header = PhoneInputBinding.bind(phoneLayout)
                id = R.id.loginButton
                val loginButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                if (loginButton != null) {
                    id = R.id.sendCodeButton
                    val sendCodeButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                    if (sendCodeButton != null) {
                        id = R.id.toolbarContainer
                        val toolbarView = ViewBindings.findChildViewById<View>(view, id)
                        if (toolbarView != null) {
                            val toolbar = ToolbarContentBinding.bind(toolbarView)
                            id = R.id.verificationCodeEditText
                            val codeEditText = ViewBindings.findChildViewById<TextInputEditText>(view, id)
                            if (codeEditText != null) {
                                id = R.id.verificationCodeTextInputLayout
                                val codeInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id)
                                if (codeInputLayout != null) {
                                    id = R.id.verifyCheckBox
                                    val verifyCheckBox = ViewBindings.findChildViewById<CheckBox>(view, id)
                                    if (verifyCheckBox != null) {
                                        // Later code reads header, input, firstButton,
                                        // secondButton and checkBox from this binding, so the
                                        // argument order decides which view each name refers to.
                                        binding = FormBinding3(
                                            view as LinearLayout, countdownTextView, header, loginButton,
                                            sendCodeButton, toolbar, codeEditText, codeInputLayout, verifyCheckBox
                                        )
                                        setContentView(binding.root)
                                        setupToolbar()
                                        binding.header.phoneNumberEditText.filters = arrayOf(DigitsOnlyFilter())
                                        // Assigning filters replaces any set earlier;
                                        // LengthFilter(5) keeps the code to at most five
                                        // characters.
                                        binding.input.filters = arrayOf(DigitsOnlyFilter(), InputFilter.LengthFilter(5))
                                        // Calling codes 852 and 886 are left out of the country code list
                                        phoneNumberUtil.supportedCallingCodes.toList().sorted().mapNotNull { number ->
                                            if (number != 852 && number != 886)
                                                "+${number}"
                                            else null
                                        }.let {
                                            // The codes were sorted as integers before the "+" was
                                            // added, so 1, 7, 20 and 90 appear in that order,
                                            // whereas sorting the strings would put "+20" before
                                            // "+7".
                                            binding.header.countryCodeDropdown.setAdapter(
                                                ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, it)
                                            )
                                        }

                                        // With filter false, AutoCompleteTextView sets "+90" as
                                        // the default without filtering or opening the dropdown.
                                        binding.header.countryCodeDropdown.setText("+90", false)

                                        // A single mutable holder that starts null; it is shared
                                        // by reference with both button listeners.
                                        val number = Ref.ObjectRef<Phonenumber.PhoneNumber?>()

                                        binding.firstButton.setOnClickListener(MultiActionClickListener(binding, this, number))
                                        // The same holder goes to both listeners, and the
                                        // different argument order selects a different
                                        // MultiActionClickListener constructor for each button.
                                        binding.secondButton.setOnClickListener(MultiActionClickListener(binding, number, this))
                                        // The checkbox listener gets the whole binding, so
                                        // toggling can act on any of the form's views.
                                        binding.checkBox.setOnCheckedChangeListener(AccountNumberToggleListener(binding))
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }


    /**
     * Inflates the menu_empty_space menu and then returns whatever the superclass returns.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_empty_space, menu)
        return super.onCreateOptionsMenu(menu)
    }

}
