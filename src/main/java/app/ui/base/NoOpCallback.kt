/*
 * Dialog OK listener that does nothing, so pressing OK adds no action.
 */
package app.ui.base

import dialog.OneButtonDialog

class NoOpCallback : OneButtonDialog.OnOkListener {
    override fun onOk() {}
}
