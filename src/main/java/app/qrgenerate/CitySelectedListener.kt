/*
 * Handles a city pick: it raises the loading flag, stores the city id, and requests that city's
 * counties with handlers that fill the county list or only clear loading on failure.
 */
package app.qrgenerate

import model.ItemDto
import app.binding3.ValraDexFormBinding
import com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorFragment
import dialog.SelectionListener

class CitySelectedListener(val fragment: QRCodeGeneratorFragment, val binding: ValraDexFormBinding) : SelectionListener {
    override fun onSelected(item: ItemDto, position: Int) {
        fragment.viewModel.isLoading.value = true
        fragment.viewModel.selectedCategoryId = item.id
        fragment.viewModel.subscribeSingle(
            fragment.viewModel.apiService.getCountyByCityId(item.id),
            CountyLoadErrorHandler(fragment.viewModel),
            CountyLoadSuccessHandler(fragment.viewModel)
        )

        // A new city drops any neighborhood chosen earlier.
        fragment.viewModel.selectedSubCategoryId = null
        // The county spinner opens; the neighborhood spinner stays disabled until a county is
        // picked.
        binding.thirdSpinner.setSelectionEnabled(true)
        binding.fifthSpinner.setSelectionEnabled(false)
    }
}
