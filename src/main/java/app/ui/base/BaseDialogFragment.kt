package app.ui.base

import androidx.fragment.app.DialogFragment

/**
 * Base of the dialogs that build their own view (CymeTraCheckInfoDialog, NfcApproveDialog,
 * GeneralSummaryFragment), unlike app.ui.BaseDialogFragment whose body sits in a DialogContent shell.
 */
abstract class BaseDialogFragment : DialogFragment()
