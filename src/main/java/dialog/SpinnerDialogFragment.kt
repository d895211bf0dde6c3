/*
 * Shows a full-screen dialog whose list displays filteredItems through a SpinnerAdapter and
 * reports the picked item to selectionListener. onCreate reads the header and the previous
 * selection from arguments. onCreateView builds the list and adapter, and onViewCreated wires the
 * close button and a SearchTextWatcher that rewrites filteredItems in place. Each pick is mapped
 * back to its position in items before the dialog closes, and dismissal hides the soft keyboard.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.content.DialogInterface
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import model.ItemDto
import tr.gov.saglik.hayatevesigar.R
import adapter.SpinnerAdapter

/**
 * Dialog that lists selectable items and filters them with a search field.
 */
class SpinnerDialogFragment : DialogFragment() {
    private var header: String? = null
    private var closeButton: ImageButton? = null
    private var searchEditText: AppCompatEditText? = null
    private var recyclerView: RecyclerView? = null
    var adapter: SpinnerAdapter? = null
    var selectionListener: SelectionListener? = null
    /**
     * items is the full list that is searched and used for reported positions. filteredItems is
     * the same list object the adapter displays, so once the view exists it must be changed in
     * place rather than reassigned.
     */
    var items: ArrayList<ItemDto> = ArrayList()
    var filteredItems: ArrayList<ItemDto> = ArrayList()
    private var selectedIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
        arguments?.let {
            header = it.getString("HEADER")
            // selectedIndex stays -1 when there are no arguments. With arguments but no
            // LAST_SELECTED_INDEX key, getInt yields 0.
            selectedIndex = it.getInt("LAST_SELECTED_INDEX")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_fragment_spinner, container)
        closeButton = view.findViewById(R.id.btnDialogClose)
        searchEditText = view.findViewById(R.id.editTextSearch)
        recyclerView = view.findViewById(R.id.recyclerViewDialog)
        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.item_divider_dialog
                )
            }!!
        )
        recyclerView?.addItemDecoration(dividerItemDecoration)
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The click handler looks in items for the first entry with the same id and name. With
        // duplicates the first position wins. With no match no callback fires, but the dialog
        // still closes.
        adapter = SpinnerAdapter(filteredItems, selectedIndex) { item, _ ->
            // Report the position of the picked item within the unfiltered list
            for ((index, itemDto) in items.withIndex()) {
                if (itemDto.id == item.id && itemDto.name == item.name) {
                    selectionListener?.onSelected(item, index)
                    break
                }
            }
            dismiss()
        }
        recyclerView?.adapter = adapter
        searchEditText?.hint = "$header ${context?.getString(R.string.spinner_hint_search)}"

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeButton?.setOnClickListener {
            dismiss()
        }
        // This is registered here, after onCreateView has built the adapter, so every text change
        // can notify it.
        searchEditText?.addTextChangedListener(SearchTextWatcher(this))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        requireActivity().run {
            currentFocus?.let {
                (getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                    // Uses the focused view's window token so the keyboard opened for the search
                    // field does not stay up after the dialog goes.
                    hideSoftInputFromWindow(currentFocus!!.windowToken, DEFAULT_VALUE)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog's window exists once it is shown, and it
        // stretches the window to fill the screen in both directions.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
