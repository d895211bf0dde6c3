package app.bottomsheet

import android.view.View
import android.widget.AdapterView

/**
 * A tapped row hands its item's value to the dialog's onItemSelected, then closes the dialog.
 */
class BottomSheetClickListener<T>(private val dialog: BottomSheetDialog<T>) : AdapterView.OnItemClickListener {

  override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    val item = dialog.bottomSheetListAdapter.getItem(position)
    if (item != null) {
      dialog.onItemSelected?.invoke(item.value)
    }
    dialog.dismiss()
  }
}
