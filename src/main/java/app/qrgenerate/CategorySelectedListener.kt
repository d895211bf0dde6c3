/*
 * Handles a category pick: it finds the picked category, lists the categories whose parent is that
 * category as sub-category items, and shows or hides the district field by whether that list is
 * empty. It then refreshes field visibility for the category alone, clears any earlier
 * sub-category, and enables the first spinner.
 */
package app.qrgenerate

import android.view.View
import model.ItemDto
import app.binding3.ValraDexFormBinding
import com.caldetra.guvenlekal.valradex.ui.feature.qr.generate.QRCodeGeneratorFragment
import dialog.SelectionListener

class CategorySelectedListener(val fragment: QRCodeGeneratorFragment, val binding: ValraDexFormBinding) : SelectionListener {
    override fun onSelected(item: ItemDto, position: Int) {
        // first throws NoSuchElementException if no loaded category has the picked id.
        val selectedCategory = fragment.viewModel.categories.first { it.id == item.id }
        fragment.viewModel.selectedCategory = selectedCategory
        // Example: categories 1, 2 and 3 where 2 and 3 have parent 1; picking 1 yields two items,
        // so the district field becomes VISIBLE.
        fragment.viewModel.subCategoryItems.value = fragment.viewModel.categories
            .filter { it.parentCategoryId != null && it.parentCategoryId == item.id }
            .map { ItemDto(it.id, it.name) }
            .toMutableList()

        fragment.viewModel.districtVisibility.value = if (fragment.viewModel.subCategoryItems.value.isNullOrEmpty()) View.GONE else View.VISIBLE
        fragment.viewModel.updateFieldVisibility(fragment.viewModel.selectedCategory!!, null)
        // Cleared after the visibility update, which was already given null for the sub-category.
        fragment.viewModel.selectedSubCategory = null
        binding.firstSpinner.setSelectionEnabled(true)
    }
}
