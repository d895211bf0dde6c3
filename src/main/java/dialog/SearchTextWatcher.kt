/*
 * Filters a SpinnerDialogFragment's items after each edit by a case-insensitive substring match on
 * name, refills the fragment's filteredItems in place and tells its adapter to redraw.
 */
package dialog

import android.text.Editable
import android.text.TextWatcher

import java.util.Locale

class SearchTextWatcher(private val fragment: SpinnerDialogFragment) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val searchString = editable.toString()
        fragment.filteredItems.clear()

        // An empty query is contained in every name, so clearing the field restores the full list.
        fragment.items.forEach { item ->
            if (item.name.lowercase(Locale.getDefault()).contains(searchString.lowercase(Locale.getDefault()))) {
                fragment.filteredItems.add(item)
            }
        }
        fragment.adapter?.notifyDataSetChanged()
    }
}
