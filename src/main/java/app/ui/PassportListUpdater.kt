/*
 * Updates the passport screen on each list emission. A non-empty list gets a new
 * PassportListAdapter, with the fragment as click listener, and the list group is shown. A null or
 * empty list shows the empty layout and hides the group.
 */
package app.ui

import app.binding3.SectionContentBinding
import app.helper.hide
import app.helper.show
import app.risk.PassportListAdapter
import com.caldetra.guvenlekal.data.model.passport.PassportResult

class PassportListUpdater(
  private val binding: SectionContentBinding,
  private val fragment: PassportInfoFragment
) : (ArrayList<PassportResult>?) -> Unit {
  override fun invoke(result: ArrayList<PassportResult>?) {
    if (result != null && result.isNotEmpty()) {
      binding.recyclerView.adapter = if (result == null) {
        null
      } else {
        PassportListAdapter(result, fragment.requireContext(), fragment)
      }
      binding.includedList.root.hide()
      binding.group.show()
    } else {
      // The empty layout takes the place of the list (and of its last rows).
      binding.includedList.root.show()
      binding.group.hide()
    }
  }
}
