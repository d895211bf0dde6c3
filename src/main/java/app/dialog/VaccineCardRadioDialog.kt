/*
 * Dialog fragment that shows a single-choice list of vaccine cards inside the shared base dialog
 * layout. onCreate reads its settings from the arguments. onCreateView inflates the base dialog
 * and a form layout, then places the form in the base's container. onViewCreated hides the close
 * button and the form fields, sets up the two buttons and fills the list. Which card is chosen is
 * held only in each model's isChecked flag.
 */
package app.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.caldetra.guvenlekal.data.model.vaccinecard.BaseVaccineCardRadioModel
import com.caldetra.guvenlekal.ui.view.RoundedLinearLayout
import com.caldetra.guvenlekal.ui.widget.recyclerview.GenericRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import dialog.ClickHandler2
import tr.gov.saglik.hayatevesigar.R

/**
 * Single-choice list of vaccine cards. Its text, result key, list and empty flag come from the
 * arguments; the cancel button sends the result code alone (ClickDispatcher kind 16), the continue
 * button the checked card (ClickHandler2 kind 10).
 */
@AndroidEntryPoint
class VaccineCardRadioDialog : DialogFragment() {
    /**
     * These are set in onCreate from the arguments; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var text: String
    lateinit var list: ArrayList<BaseVaccineCardRadioModel>
    lateinit var fragmentResultRequestKey: String
    /**
     * Read from EmptyAllowedBundleKey, and false when that argument is absent.
     */
    var emptyAllowed = false

    /**
     * Both bindings exist only between onCreateView and onDestroyView: binding is the outer dialog
     * shell, and binding2 is the form placed inside it.
     */
    var binding: DialogBaseBinding? = null
    var binding2: DataInputFormBinding? = null

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Binds one model per row, taking the text from getRowText and the radio state from isChecked,
     * so each rebind shows the current selection.
     */
    class RadioItemViewHolder(view: View) : ItemViewHolder<BaseVaccineCardRadioModel>(view) {
        lateinit var tvText: TextView
        lateinit var radioButton: MaterialRadioButton

        override fun findViews(view: View) {
            tvText = view.findViewById(R.id.tvText)
            radioButton = view.findViewById(R.id.radioButton)
        }

        override fun bind(view: View, position: Int, item: BaseVaccineCardRadioModel) {
            tvText.text = item.getRowText()
            radioButton.isChecked = item.isChecked
        }
    }

    class RadioItemViewHolderFactory : ViewHolderFactory<BaseVaccineCardRadioModel> {
        override fun createViewHolder(view: View): ItemViewHolder<BaseVaccineCardRadioModel> =
            RadioItemViewHolder(view)
    }

    /**
     * Tapping an unchecked row checks only that row and rebinds the list.
     */
    fun populateList(list: ArrayList<BaseVaccineCardRadioModel>) {
        // The cast is unchecked because binding2 types this view as a GenericRecyclerView of any
        // item.
        @Suppress("UNCHECKED_CAST")
        val recyclerView = checkNotNull(binding2).recyclerView as GenericRecyclerView<BaseVaccineCardRadioModel>
        recyclerView.setItems(list, R.layout.row_vaccine_card_radio_selection_dialog, RadioItemViewHolderFactory())
        // The listener closes over this same list, so the flags it changes are the ones the dialog
        // holds. populateList then calls setItems again to redraw the rows. For example, with A
        // checked and B tapped, every flag is cleared and then B's is set. Tapping the row that is
        // already checked does nothing, so this listener never clears the last choice.
        recyclerView.onItemClickListener = { item, position ->
            if (!item.isChecked) {
                list.forEach { it.isChecked = false }
                list[position].isChecked = true
                populateList(list)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // The !! make a missing text, key or list throw NullPointerException as soon as the dialog
        // is created.
        text = args.getString("TextBundleKey")!!
        fragmentResultRequestKey = args.getString("FragmentResultRequestBundleKey")!!
        list = args.getParcelableArrayList("ListBundleKey")!!
        emptyAllowed = args.getBoolean("EmptyAllowedBundleKey")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogBaseBinding.inflate(inflater, container, false)
        // Inflated with no parent, so the root's XML layout params are not applied; the form gets
        // its params when it is added to flContainer below.
        val root = inflater.inflate(R.layout.fr_extend_duration_cymetra_dialog, null, false)
        // Finds a view by id inside the form and puts the missing resource's name in the
        // exception, so a layout that lacks one of these ids fails here rather than later.
        fun <V : View> find(id: Int): V = ViewBindings.findChildViewById<V>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        binding2 = DataInputFormBinding(
            root as RoundedLinearLayout,
            find<LinearLayout>(R.id.TCKNLayout),
            find<TextInputEditText>(R.id.childTCKNEditText),
            find<TextInputLayout>(R.id.childTCKNLayout),
            find<LinearLayout>(R.id.llTitleContainer),
            find<GenericRecyclerView<*>>(R.id.rvRadio),
            find<AppCompatTextView>(R.id.tvTitle),
            find<AppCompatTextView>(R.id.txtTCKNTitle)
        )
        val flContainer = checkNotNull(binding).flContainer
        // The container is cleared before the form is added, so the form is its only child.
        flContainer.removeAllViews()
        flContainer.addView(binding2!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        binding2 = null
    }

    override fun onStart() {
        super.onStart()
        // Back presses and taps outside the dialog do not dismiss it.
        isCancelable = false
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // ColorDrawable(0) makes the window background transparent, so the rounded layout's
            // shape shows; the width fills the screen and the height follows the content.
            setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding2 = checkNotNull(binding2)
        val binding = checkNotNull(binding)
        ViewUtils.hide(binding.ivClose)
        ViewUtils.hide(binding2.layoutForm)
        binding2.textView.text = text
        ViewUtils.hide(binding.btnNeutral)
        ViewUtils.show(binding.btnStart)
        ViewUtils.show(binding.btnEnd)
        binding.btnStart.text = getString(R.string.btn_cancel)
        binding.btnEnd.text = getString(R.string.continue_text)
        populateList(list)
        binding.btnStart.setOnClickListener(ClickDispatcher(this))
        binding.btnEnd.setOnClickListener(ClickHandler2(this))
    }
}
