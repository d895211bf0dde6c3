/*
 * A dialog fragment that cannot be cancelled and fills the screen width. It shows a text, a
 * single-choice list of radio rows, an optional digits-only input form, and start and end buttons.
 * onCreate reads the text, list and flags from the arguments. onCreateView inflates a base dialog
 * layout and a form layout and places the form inside the base's container. onViewCreated then
 * sets up both layouts and fills the list. The selection lives only in the models' isChecked
 * flags. The companion fields are static settings shared by every instance, and the button clicks
 * go to ClickDispatcher and ClickHandler2.
 */
package app.ui

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.binding3.DataInputFormBinding
import app.binding3.DialogBaseBinding
import app.helper.ViewUtils
import app.recycler.ItemViewHolder
import app.recycler.ViewHolderFactory
import app.ui.hilt2.ClickDispatcher
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraExpiryDurationsCardRadioModel
import com.caldetra.guvenlekal.ui.view.RoundedLinearLayout
import com.caldetra.guvenlekal.ui.widget.recyclerview.GenericRecyclerView
import dialog.ClickHandler2
import textinput.DigitsOnlyFilter
import tr.gov.saglik.hayatevesigar.R

class RadioDialogFragment : DialogFragment() {
    /**
     * Required argument "TextBundleKey", shown in the form's textView.
     */
    lateinit var text: String

    /**
     * Required argument "ListBundleKey". The isChecked flags of these models are the dialog's
     * selection state, and the click handler changes them in place.
     */
    lateinit var list: ArrayList<CymeTraExpiryDurationsCardRadioModel>
    /**
     * Required argument "FragmentResultRequestBundleKey"; a missing value throws in onCreate.
     */
    lateinit var resultRequestKey: String
    /**
     * Argument "EmptyAllowedBundleKey", false when the key is absent.
     */
    var emptyAllowed = false

    /**
     * Set in onCreateView and cleared in onDestroyView. Callers unwrap both bindings with
     * checkNotNull, so using them outside the view lifecycle throws IllegalStateException.
     */
    var binding: DialogBaseBinding? = null
    var binding2: DataInputFormBinding? = null

    companion object {
        /**
         * Static and shared by every dialog. onViewCreated sets it to true, and the first bind of
         * position 0 sets it back to false.
         */
        @JvmField
        var firstItemAutoCheck = true

        /**
         * A non-null value replaces the default cancel label. Being static, it stays in force for
         * later dialogs until it is reset.
         */
        @JvmField
        var startButtonText: String? = null

        /**
         * A non-null value replaces the default continue label, and it persists across instances
         * in the same way.
         */
        @JvmField
        var endButtonText: String? = null

        /**
         * Read in onViewCreated to show or hide the form layout.
         */
        @JvmField
        var tcknVisible: Boolean = false
    }

    class RadioItemViewHolderFactory :
        ViewHolderFactory<CymeTraExpiryDurationsCardRadioModel> {
        override fun createViewHolder(
            view: View
        ): ItemViewHolder<CymeTraExpiryDurationsCardRadioModel> {
            return RadioItemViewHolder(view)
        }

        class RadioItemViewHolder(
            view: View
        ) : ItemViewHolder<CymeTraExpiryDurationsCardRadioModel>(view) {
            lateinit var tvText: TextView
            lateinit var radioButton: MaterialRadioButton

            /**
             * Mirrors the model's isChecked onto the radio button. The first bind of position 0
             * after onViewCreated also marks that model checked, so a list with nothing checked
             * opens with row 0 selected. Clearing the flag keeps later rebinds from populateList
             * from forcing it again.
             */
            override fun bind(
                view: View,
                position: Int,
                item: CymeTraExpiryDurationsCardRadioModel
            ) {
                tvText.text = item.rowText
                radioButton.isChecked = item.isChecked

                if (position == 0 && firstItemAutoCheck) {
                    item.isChecked = true
                    radioButton.isChecked = true
                    firstItemAutoCheck = false
                }
            }

            /**
             * Throws NullPointerException if the row layout lacks tvText or radioButton.
             */
            override fun findViews(view: View) {
                tvText = view.findViewById<TextView>(R.id.tvText)!!
                radioButton = view.findViewById<MaterialRadioButton>(R.id.radioButton)!!
            }
        }
    }

    /**
     * Hands the list to the recycler with a fresh factory and installs the click handler. Clicking
     * unchecked row 2 sets every flag to false, sets item 2 to true and calls populateList again
     * to redraw. Clicking the row that is already checked changes nothing, so the selection can
     * never be emptied by clicking.
     */
    fun populateList(
        list: ArrayList<CymeTraExpiryDurationsCardRadioModel>
    ) {
        val factory = RadioItemViewHolderFactory()

        val binding2 = checkNotNull(binding2)
        // This is an unchecked cast of the recycler to the model's item type.
        val recyclerView = binding2.recyclerView as GenericRecyclerView<CymeTraExpiryDurationsCardRadioModel>
        recyclerView.setItems(list, R.layout.row_vaccine_card_radio_selection_dialog, factory)
        recyclerView.onItemClickListener = { item, position ->
            if (!item.isChecked) {
                for (entry in list) {
                    entry.isChecked = false
                }
                list[position].isChecked = true
                populateList(list)
            }
        }
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, so the dialog window hides the
            // status bar.
            window.setFlags(1024, 1024)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each `!!` below throws at creation if the text, request key or list argument is missing.
        val bundle1 = requireArguments()
        text = bundle1.getString("TextBundleKey")!!
        resultRequestKey = bundle1.getString("FragmentResultRequestBundleKey")!!
        list =
            bundle1.getParcelableArrayList<CymeTraExpiryDurationsCardRadioModel>("ListBundleKey")!!
        emptyAllowed = bundle1.getBoolean("EmptyAllowedBundleKey")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBaseBinding.inflate(inflater, container, false)

        val from = LayoutInflater.from(context)
        // The form is inflated with no parent and is attached to the base's flContainer further
        // down.
        val root = from.inflate(R.layout.fr_extend_duration_cymetra_dialog, null, false)

        // id of the child view looked up last, reported when it is missing
        var missingId = R.id.TCKNLayout
        // Each required child is looked up in turn, and missingId advances before each lookup. The
        // first null therefore leaves missingId naming that view. For example, a missing rvRadio
        // drops through to the throw with R.id.rvRadio in the message.
        val tcknLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.TCKNLayout)
        if (tcknLayout != null) {
            missingId = R.id.childTCKNEditText
            val childTcknEditText = ViewBindings.findChildViewById<TextInputEditText>(root, R.id.childTCKNEditText)
            if (childTcknEditText != null) {
                missingId = R.id.childTCKNLayout
                val childTcknLayout = ViewBindings.findChildViewById<TextInputLayout>(root, R.id.childTCKNLayout)
                if (childTcknLayout != null) {
                    missingId = R.id.llTitleContainer
                    val titleContainer = ViewBindings.findChildViewById<LinearLayout>(root, R.id.llTitleContainer)
                    if (titleContainer != null) {
                        missingId = R.id.rvRadio
                        val rvRadio = ViewBindings.findChildViewById<GenericRecyclerView<*>>(root, R.id.rvRadio)
                        if (rvRadio != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvTitle)
                            if (tvTitle != null) {
                                missingId = R.id.txtTCKNTitle
                                val txtTcknTitle = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.txtTCKNTitle)
                                if (txtTcknTitle != null) {
                                    // The form root must be a RoundedLinearLayout, or this cast
                                    // throws ClassCastException.
                                    val castedRoot = root as RoundedLinearLayout

                                    binding2 = DataInputFormBinding(
                                        castedRoot,
                                        tcknLayout,
                                        childTcknEditText,
                                        childTcknLayout,
                                        titleContainer,
                                        rvRadio,
                                        tvTitle,
                                        txtTcknTitle
                                    )

                                    val binding = checkNotNull(binding)
                                    val flContainer = binding.root.findViewById<FrameLayout>(R.id.flContainer)!!
                                    // Emptying the container first leaves the form root as its
                                    // only child.
                                    flContainer.removeAllViews()
                                    flContainer.addView(binding2!!.root)
                                    // The base layout's root is returned, and it now holds the
                                    // form.
                                    val binding2 = checkNotNull(binding)
                                    return binding2.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the qualified "package:type/entry" name of the view that was
        // looked up last and was missing.
        val qualifiedName = root.resources.getResourceName(missingId)
        val missingValuesString = "Missing required view with ID: "
        throw NullPointerException(missingValuesString + qualifiedName)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping both bindings releases the destroyed view hierarchy, and the form has to be
        // rebuilt by onCreateView.
        binding = null
        binding2 = null
    }

    override fun onStart() {
        super.onStart()

        // Back presses and outside touches no longer dismiss the dialog, so it closes only through
        // the button handlers.
        isCancelable = false

        val dialog = this.dialog
        if (dialog != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the
            // content.
            val width = -1
            val height = -2
            val window = dialog.window
            if (window != null) {
                window.setLayout(width, height)
            }
            val window2 = dialog.window
            if (window2 != null) {
                // ColorDrawable(0) is fully transparent and replaces the window's default
                // background.
                window2.setBackgroundDrawable(ColorDrawable(0))
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val binding2 = checkNotNull(binding2)
        // The input field accepts only what DigitsOnlyFilter lets through.
        binding2.inputEditText.filters = arrayOf(DigitsOnlyFilter())

        val binding = checkNotNull(binding)
        ViewUtils.hide(binding.ivClose)

        // The reset must come before populateList, so row 0 is auto-checked again each time this
        // view is created.
        firstItemAutoCheck = true

        when {
            tcknVisible -> {
                ViewUtils.show(binding2.layoutForm)
            }

            else -> {
                ViewUtils.hide(binding2.layoutForm)
            }
        }

        binding2.textView.text = text

        val binding3 = checkNotNull(binding)
        ViewUtils.hide(binding3.btnNeutral)
        ViewUtils.show(binding3.btnStart)
        ViewUtils.show(binding3.btnEnd)
        // Defaults are set first, then replaced by any non-null static overrides.
        binding3.btnStart.text = getString(R.string.btn_cancel)
        binding3.btnEnd.text = getString(R.string.continue_text)

        if (startButtonText != null) {
            binding3.btnStart.text = startButtonText
        }

        if (endButtonText != null) {
            binding3.btnEnd.text = endButtonText
        }

        // Binding runs here, so it uses the list read in onCreate and the auto-check flag reset
        // above.
        populateList(list)

        binding3.btnStart.setOnClickListener(ClickDispatcher(this))
        binding3.btnEnd.setOnClickListener(ClickHandler2(this))
    }
}
