package screens

import android.app.Dialog
import app.ui.BaseFragment

/**
 * A screen showing a progress dialog while it works; CallbackDispatcher dismisses it when done.
 */
abstract class ProgressFragment : BaseFragment() {
	var progressDialog: Dialog? = null
}
