/*
 * On a failed county request, only turns the loading flag off; the county list keeps its earlier
 * value.
 */
package app.qrgenerate

import com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorVM

class CountyLoadErrorHandler(private val viewModel: QRCodeGeneratorVM) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.isLoading.value = false
    }
}
