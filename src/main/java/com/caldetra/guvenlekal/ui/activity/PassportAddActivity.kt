/*
 * Builds the add-passport form and connects it to PassportAddVM. It inflates the layout, looks up
 * eleven child views in a fixed order, and wraps them with the root in a FormBinding. Once all are
 * found, it registers the view model and hands it this activity, then observes three view-model
 * LiveData streams (add result, passport IDs, passport result), each with its own callback that
 * holds this activity. It also attaches click dispatchers to the submit and MRZ buttons, registers
 * an activity-result launcher, and limits the age field's input. Any missing view aborts onCreate
 * with an exception before any of this wiring happens.
 */
package com.caldetra.guvenlekal.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatSpinner
import androidx.viewbinding.ViewBindings
import app.binding3.FormBinding
import app.binding.PassportCountryCodesErrorCallback
import app.binding.PassportRegisteredCallback
import app.binding.PassportSpinnerCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.caldetra.guvenlekal.viewmodel.PassportAddVM
import dagger.hilt.android.AndroidEntryPoint
import app.hilt.fragment.FragmentClickDispatcher
import textinput.DigitsOnlyFilter
import app.ui.hilt2.ClickDispatcher
import app.dispatch.ActionCallback
import tr.gov.saglik.hayatevesigar.R
import app.ui.util.observeLiveData

@AndroidEntryPoint
class PassportAddActivity : Hilt_PassportAddActivity() {

    val viewModel by viewModels<PassportAddVM>()
    lateinit var binding: FormBinding
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    companion object {
        const val defaultPage = 0
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are bound by hand; a missing one fails with its resource name
        val view = layoutInflater.inflate(R.layout.activity_add_passport, null, false)
        // Reassigned just before each lookup, so when a lookup returns null the throw below
        // reports that view. For example, if every view up to passport exists but passportLayout
        // is missing, id ends as R.id.passportLayout and later IDs are never checked.
        var id = R.id.age
        val age = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.age)
        if (age != null) {
            id = R.id.ageLayout
            val ageLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.ageLayout)
            if (ageLayout != null) {
                id = R.id.btnMRZAdd
                val btnMRZAdd = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnMRZAdd)
                if (btnMRZAdd != null) {
                    id = R.id.icaoCodes
                    val icaoCodes = ViewBindings.findChildViewById<AppCompatSpinner>(view, R.id.icaoCodes)
                    if (icaoCodes != null) {
                        id = R.id.lastName
                        val lastName = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.lastName)
                        if (lastName != null) {
                            id = R.id.lastNameLayout
                            val lastNameLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.lastNameLayout)
                            if (lastNameLayout != null) {
                                id = R.id.llFormContainer
                                val llFormContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llFormContainer)
                                if (llFormContainer != null) {
                                    id = R.id.mernisDescription
                                    val mernisDescription = ViewBindings.findChildViewById<TextView>(view, R.id.mernisDescription)
                                    if (mernisDescription != null) {
                                        id = R.id.passport
                                        val passport = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.passport)
                                        if (passport != null) {
                                            id = R.id.passportLayout
                                            val passportLayout = ViewBindings.findChildViewById<TextInputLayout>(
                                                view,
                                                R.id.passportLayout
                                            )
                                            if (passportLayout != null) {
                                                id = R.id.submitButton
                                                val submitButton = ViewBindings.findChildViewById<Button>(view, R.id.submitButton)
                                                if (submitButton != null) {
                                                    // The cast assumes the layout root is a FrameLayout;
                                                    // any other root fails here with a
                                                    // ClassCastException rather than the missing-view
                                                    // message.
                                                    val root = view as FrameLayout
                                                    binding = FormBinding(
                                                        root, age, ageLayout, btnMRZAdd,
                                                        icaoCodes, lastName, lastNameLayout, llFormContainer,
                                                        mernisDescription, passport, passportLayout,
                                                        submitButton
                                                    )
                                                    setContentView(root)
                                                    registerViewModel(viewModel)
                                                    // The view model keeps a reference to this activity.
                                                    // It is reassigned on every onCreate, so a recreated
                                                    // activity replaces the earlier one.
                                                    viewModel.activity = this
                                                    setupToolbar()

                                                    // The three observers are registered only after the
                                                    // binding exists, so their callbacks can reach the
                                                    // form views through this activity.
                                                    observeLiveData(viewModel.addResult, PassportRegisteredCallback(this))

                                                    observeLiveData(viewModel.passportIds, PassportSpinnerCallback(this))

                                                    observeLiveData(viewModel.passportResult, PassportCountryCodesErrorCallback(this))

                                                    binding.submitButton.setOnClickListener(FragmentClickDispatcher(this))
                                                    binding.btnMRZAdd.setOnClickListener(ClickDispatcher(this))
                                                    // registerForActivityResult must be called before
                                                    // the activity reaches STARTED, which is why it is
                                                    // done here in onCreate rather than when a launch is
                                                    // needed. Results arrive through ActionCallback,
                                                    // which holds this activity.
                                                    resultLauncher =
                                                        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActionCallback(this))

                                                    // Filters run in array order, DigitsOnlyFilter first
                                                    // and then LengthFilter. LengthFilter(4) trims
                                                    // inserted text to fit four characters, so pasting
                                                    // "12345" into an empty field keeps "1234".
                                                    binding.age.filters = arrayOf(DigitsOnlyFilter(), InputFilter.LengthFilter(4))
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; id names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_empty_space, menu)
        // Returns whatever the superclass decides after the empty-space menu is inflated.
        return super.onCreateOptionsMenu(menu)
    }
}
