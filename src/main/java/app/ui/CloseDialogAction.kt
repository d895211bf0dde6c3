/*
 * On stop, sets RESULT_OK (-1) on the fragment's host activity and finishes that activity.
 */
package app.ui

import app.base.LifecycleCallbacks

class CloseDialogAction(
    val fragment: ReportContactFragment
) : LifecycleCallbacks() {
    override fun onStop() {
        val requireActivity = fragment.requireActivity()
        requireActivity.setResult(-1)
        requireActivity.finish()
    }
}
