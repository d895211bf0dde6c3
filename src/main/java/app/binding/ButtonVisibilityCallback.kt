/*
 * Sets the action button's visibility to the received value; a null value throws
 * NullPointerException.
 */
package app.binding

import app.binding3.ActionListBinding

class ButtonVisibilityCallback(val binding: ActionListBinding) : (Int?) -> Unit {

    override operator fun invoke(visibility: Int?) {
        binding.actionButton.visibility = visibility!!
    }
}
