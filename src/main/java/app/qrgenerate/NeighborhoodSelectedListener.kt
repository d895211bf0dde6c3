/*
 * Stores the picked neighborhood's id; the city and county listeners reset it to null.
 */
package app.qrgenerate

import model.ItemDto
import com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorFragment
import dialog.SelectionListener

class NeighborhoodSelectedListener(val fragment: QRCodeGeneratorFragment) : SelectionListener {
    override fun onSelected(item: ItemDto, position: Int) {
        fragment.viewModel.selectedSubCategoryId = item.id
    }
}
