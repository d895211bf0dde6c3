/*
 * Reloads the fragment's passport info each time it is invoked, whatever dialog content it
 * receives.
 */
package app.ui

import com.caldetra.guvenlekal.data.model.DialogContent

class PassportRefreshHandler(
  private val fragment: PassportInfoFragment
) : (DialogContent<*>) -> Unit {

  override fun invoke(content: DialogContent<*>) {
    fragment.viewModel.loadPassportInfo()
  }
}
