/*
 * A singleton dialog handler that accepts any DialogContent and ignores it.
 */
package app.cymetra.ui

import com.caldetra.guvenlekal.data.model.DialogContent

object DismissDialogHandler : (DialogContent<*>) -> Unit {
    override fun invoke(content: DialogContent<*>) {
    }
}
