/*
 * Handles a county pick: it raises the loading flag and requests the neighborhoods for the stored
 * city id and the picked county.
 */
package app.qrgenerate

import model.ItemDto
import app.binding3.ValraDexFormBinding
import com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorFragment
import dialog.SelectionListener

class CountySelectedListener(val fragment: QRCodeGeneratorFragment, val binding: ValraDexFormBinding) : SelectionListener {
    override fun onSelected(item: ItemDto, position: Int) {
        fragment.viewModel.isLoading.value = true
        fragment.viewModel.subscribeSingle(
            fragment.viewModel.apiService.getNeighborhoodByCountyId(fragment.viewModel.selectedCategoryId!!, item.id),
            NeighborhoodLoadErrorHandler(fragment.viewModel),
            NeighborhoodLoadSuccessHandler(fragment.viewModel)
        )
        // Any neighborhood chosen under the previous county is dropped.
        fragment.viewModel.selectedSubCategoryId = null
        binding.fifthSpinner.setSelectionEnabled(true)
    }
}
