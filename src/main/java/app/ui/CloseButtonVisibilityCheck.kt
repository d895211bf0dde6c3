/*
 * Returns true when the host's dialogParams do not ask to hide the close button.
 */
package app.ui

class CloseButtonVisibilityCheck(private val hostFragment: AlertDialogFragment) : () -> Boolean {

    override fun invoke(): Boolean {
        return hostFragment.dialogParams.isHideCloseButton.not()
    }
}
