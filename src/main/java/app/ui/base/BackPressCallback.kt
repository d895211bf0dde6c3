/*
 * Dialog OK listener that makes the given fragment's hosting activity handle a back press, if
 * attached.
 */
package app.ui.base

import androidx.databinding.ViewDataBinding
import com.caldetra.guvenlekal.valradex.arch.viewmodel.BaseArchViewModel
import dialog.OneButtonDialog

class BackPressCallback(val baseActivity: BaseArchFragment<ViewDataBinding, BaseArchViewModel>) : OneButtonDialog.OnOkListener {
    override fun onOk() {
        baseActivity.activity?.onBackPressed()
    }
}
