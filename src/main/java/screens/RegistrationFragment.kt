package screens

import app.ui.BaseFragment

/**
 * A registration screen: CallbackDispatcher shows the success dialog or showError on its result.
 */
abstract class RegistrationFragment : BaseFragment()
