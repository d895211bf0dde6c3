package app.ui.handlers

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The loading dialog of a fragment: the context it is shown in, the dialog, and whether it is
 * showing.
 */
class ScanEvents(val context: Context, var dialog: AlertDialog?) {
    var isLoading = false
}
