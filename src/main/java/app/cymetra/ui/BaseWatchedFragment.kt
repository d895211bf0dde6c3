/*
 * Holds one nullable text watcher that EditTextFormattingWatcher removes and re-adds around its
 * own edits.
 */
package app.cymetra.ui

import android.text.TextWatcher
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseWatchedFragment : app.ui.BaseFragment() {
    @JvmField
    var textWatcher: TextWatcher? = null
}
