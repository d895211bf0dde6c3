package screens

import app.ui.BaseFragment

/**
 * A summary screen that loads its figures again when CallbackDispatcher observes a change.
 */
abstract class SummaryFragment : BaseFragment() {
	abstract fun reload()
}
