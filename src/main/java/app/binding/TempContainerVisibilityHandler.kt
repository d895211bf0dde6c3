/*
 * Callback that ignores its Unit argument and calls show() on the binding's content container.
 */
package app.binding

import app.binding3.ActionListBinding
import app.helper.show

class TempContainerVisibilityHandler(private val binding: ActionListBinding) :
    (Unit) -> Unit {
    override fun invoke(t: Unit) {
        binding.contentContainer.show()
    }
}
