package databinding

import com.caldetra.guvenlekal.valradex.ui.widget.SDSpinnerView

/**
 * The QR generate form's spinner that CallbackDispatcher fills with the loaded items.
 */
class QrGenerateBinding(@JvmField val spinner: SDSpinnerView)
