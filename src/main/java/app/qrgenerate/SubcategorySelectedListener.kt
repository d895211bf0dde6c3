/*
 * Handles a sub-category pick: it finds the matching category, records it, and refreshes field
 * visibility for the chosen category together with this sub-category.
 */
package app.qrgenerate

import model.ItemDto
import app.support.DebugLog
import com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorFragment
import dialog.SelectionListener

class SubcategorySelectedListener(val fragment: QRCodeGeneratorFragment) : SelectionListener {
    override fun onSelected(item: ItemDto, position: Int) {
        DebugLog.log(item.toString())
        // first throws if no loaded category has this id.
        val subCategory = fragment.viewModel.categories.first { it.id == item.id }

        fragment.viewModel.selectedSubCategory = subCategory
        DebugLog.log(subCategory.toString())
        // selectedCategory!! means a category must be picked, through CategorySelectedListener,
        // before any sub-category.
        fragment.viewModel.updateFieldVisibility(fragment.viewModel.selectedCategory!!, fragment.viewModel.selectedSubCategory)
    }
}
