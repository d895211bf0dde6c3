/*
 * On a successful neighborhood request, maps each entry's code and name to a selectable item and
 * clears the loading flag.
 */
package app.qrgenerate

import model.ItemDto
import com.caldetra.guvenlekal.valradex.api.response.CityResponse
import com.caldetra.guvenlekal.valradex.api.response.ListResponse
import com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorVM

class NeighborhoodLoadSuccessHandler(private val viewModel: QRCodeGeneratorVM) : (ListResponse<CityResponse>) -> Unit {
    override fun invoke(it: ListResponse<CityResponse>) {
        viewModel.neighborhoodItems.value = it.data.map { ItemDto(it.code, it.name) }.toMutableList()
        viewModel.isLoading.value = false
    }
}
