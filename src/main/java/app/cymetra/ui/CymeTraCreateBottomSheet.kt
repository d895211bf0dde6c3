/*
 * Bottom-sheet form whose child identity input is validated through CymeTraCreateViewModel and
 * whose second tab shows the name field. onCreateView binds the views by hand into
 * FormScrollBinding, and onViewCreated hands that binding and this fragment to the listeners,
 * watchers and result callback. onDestroyView drops the binding, so it exists only between those
 * calls. show expands the sheet once the dialog exists, and an isForChild argument preselects the
 * second tab.
 */
package app.cymetra.ui

import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.binding3.FormScrollBinding
import app.helper.Debouncer
import app.dispatch2.ResultCallback
import app.qrgenerate.ViewClickListener
import app.ui.hilt2.ClickDispatcher
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.caldetra.guvenlekal.viewmodel.CymeTraCreateViewModel
import dagger.hilt.android.AndroidEntryPoint
import textinput.DigitsOnlyFilter
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class CymeTraCreateBottomSheet : HiltBottomSheetFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The listeners built in onViewCreated keep
     * their own reference to it, while updateSubmitState uses safe calls and so does nothing when
     * there is no view.
     */
    @JvmField
    var binding: FormScrollBinding? = null

    /**
     * Created lazily on first access and scoped to this fragment. ChildTcknWatcher reaches it
     * through this property to request validation.
     */
    val viewModel by viewModels<CymeTraCreateViewModel>()

    @JvmField
    val debouncer = Debouncer()

    /**
     * A zero delay still defers the task until a later message-loop turn, after super.show has
     * returned.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // super.show only commits the fragment transaction, so dialog can still be null here. The
        // posted task reads it later, and the safe cast skips expansion if it is not a
        // BottomSheetDialog.
        super.show(manager, tag)
        // Opens the sheet fully once its dialog exists, so the whole form shows above the keyboard.
        Handler().postDelayed({
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }, 0L)
    }

    /**
     * Lets the form be sent again once a date choice has ended.
     */
    fun updateSubmitState(enabled: Boolean) {
        // Changes clickability rather than isEnabled. The safe calls make it a no-op once
        // onDestroyView has cleared the binding.
        binding?.submitButton?.isClickable = enabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val view = inflater.inflate(R.layout.hes_code_create_bottom_sheet_fragment, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.childTCKNEditText
        // Each step assigns missingId before its lookup and leaves run on null, so the throw below
        // names the first absent view. For example, if customDate is missing, run exits with
        // missingId equal to R.id.customDate.
        run {
            val childTcknEditText =
                ViewBindings.findChildViewById<View>(view, R.id.childTCKNEditText) as TextInputEditText? ?: return@run
            missingId = R.id.childTCKNLayout
            val childTcknLayout =
                ViewBindings.findChildViewById<View>(view, R.id.childTCKNLayout) as TextInputLayout? ?: return@run
            missingId = R.id.container
            val containerLayout =
                ViewBindings.findChildViewById<View>(view, R.id.container) as ConstraintLayout? ?: return@run
            missingId = R.id.customDate
            val customDate =
                ViewBindings.findChildViewById<View>(view, R.id.customDate) as MaterialRadioButton? ?: return@run
            missingId = R.id.dateLimitSelectionGroup
            val dateLimitSelectionGroup =
                ViewBindings.findChildViewById<View>(view, R.id.dateLimitSelectionGroup) as RadioGroup? ?: return@run
            missingId = R.id.dateTitle
            val dateTitle =
                ViewBindings.findChildViewById<View>(view, R.id.dateTitle) as TextView? ?: return@run
            missingId = R.id.descriptionEditText
            val descriptionEditText =
                ViewBindings.findChildViewById<View>(view, R.id.descriptionEditText) as TextInputEditText? ?: return@run
            missingId = R.id.descriptionLayout
            val descriptionLayout =
                ViewBindings.findChildViewById<View>(view, R.id.descriptionLayout) as TextInputLayout? ?: return@run
            missingId = R.id.shareRuleGroup
            val shareRuleGroup =
                ViewBindings.findChildViewById<View>(view, R.id.shareRuleGroup) as Group? ?: return@run
            missingId = R.id.shareRuleOneWay
            val shareRuleOneWay =
                ViewBindings.findChildViewById<View>(view, R.id.shareRuleOneWay) as MaterialRadioButton? ?: return@run
            missingId = R.id.shareRuleSelectionGroup
            val shareRuleSelectionGroup =
                ViewBindings.findChildViewById<View>(view, R.id.shareRuleSelectionGroup) as RadioGroup? ?: return@run
            missingId = R.id.shareRuleTitle
            val shareRuleTitle =
                ViewBindings.findChildViewById<View>(view, R.id.shareRuleTitle) as TextView? ?: return@run
            missingId = R.id.shareRuleTwoWay
            val shareRuleTwoWay =
                ViewBindings.findChildViewById<View>(view, R.id.shareRuleTwoWay) as MaterialRadioButton? ?: return@run
            missingId = R.id.submit
            val submit =
                ViewBindings.findChildViewById<View>(view, R.id.submit) as MaterialButton? ?: return@run
            missingId = R.id.tabLayout
            val tabLayout =
                ViewBindings.findChildViewById<View>(view, R.id.tabLayout) as TabLayout? ?: return@run
            missingId = R.id.unlimitedTime
            val unlimitedTime =
                ViewBindings.findChildViewById<View>(view, R.id.unlimitedTime) as MaterialRadioButton? ?: return@run
            // Reached only when every lookup succeeded. Casting the root to NestedScrollView
            // throws ClassCastException if the layout root has another type.
            binding = FormScrollBinding(
                view as NestedScrollView, childTcknEditText, childTcknLayout, containerLayout,
                customDate, dateLimitSelectionGroup, dateTitle, descriptionEditText, descriptionLayout,
                shareRuleGroup, shareRuleOneWay, shareRuleSelectionGroup, shareRuleTitle, shareRuleTwoWay,
                submit, tabLayout, unlimitedTime
            )
            // Returning from inside run leaves onCreateView, so the throw below runs only after
            // some return@run.
            return view
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed views be collected while the fragment itself
        // may live on. Any later binding!! in this class would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-null here because onCreateView either set the binding or threw before this callback
        // runs.
        val binding = this.binding!!

        val tabLayoutListener = ChildTabVisibilityListener(binding)


        // Child TCKN input
        binding.nameInput.filters = arrayOf<InputFilter>(DigitsOnlyFilter())


        binding.radioGroup.setOnCheckedChangeListener(RadioGroupCheckedListener(this))

        binding.radioYes.setOnClickListener(ClickDispatcher(this))


        // Bound to viewLifecycleOwner, so ResultCallback stops receiving results when the view is
        // destroyed. A new one with the fresh binding subscribes if the view is recreated.
        viewModel.validationState.observe(viewLifecycleOwner, ResultCallback(binding, this))
        binding.submitButton.setOnClickListener(ViewClickListener(this, binding))
        // Registered before the isForChild preselection below, so that changing the selection to
        // tab 1 fires onTabSelected and shows the name field.
        binding.tabLayout.addOnTabSelectedListener(tabLayoutListener)

        // Validate the child's identity number once it is complete
        binding.nameInput.addTextChangedListener(ChildTcknWatcher(this, binding))

        // Set tab to create hes code for child
        if (requireArguments().getBoolean("isForChild", false)) {
            // requireArguments throws IllegalStateException when the sheet has no arguments
            // bundle. A missing isForChild key counts as false.
            binding.tabLayout.let {
                // When this changes the selection, ChildTabVisibilityListener runs and makes the
                // name field visible.
                it.selectTab(it.getTabAt(1), true)
            }
        }
    }

    companion object {
         const val INITIAL_INDEX = 0
    }
}
