/*
 * A dialog result callback that ignores the DialogContent it receives.
 */
package app.ui

import com.caldetra.guvenlekal.data.model.DialogContent

internal object NoOpDialogAction : (DialogContent<*>) -> Unit {
    override fun invoke(it: DialogContent<*>) {
    }
}
