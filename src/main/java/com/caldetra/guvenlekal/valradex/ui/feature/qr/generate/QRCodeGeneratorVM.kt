/*
 * Holds the venue-QR form's state. loadCategories starts two independent requests through
 * subscribeSingle, one for the category cache and one for the cities, and turns each result into
 * ItemDto lists that the form's spinners observe. updateFieldVisibility turns a category's
 * required-field flags into the visibility LiveData. Results arrive on the main thread, so the
 * LiveData are set with value rather than postValue. Every visibility starts as GONE and the
 * loading flag as false.
 */
package com.caldetra.guvenlekal.valradex.ui.feature.qr.generate

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.qrgenerate.QRCodeHolder
import app.ui.base.ErrorState
import com.caldetra.guvenlekal.valradex.api.ApiService
import com.caldetra.guvenlekal.valradex.api.response.CategoryResponse
import com.caldetra.guvenlekal.valradex.ui.base.BaseVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import model.ItemDto

/**
 * State of the venue QR form: the categories, the chosen category and place, the lists of the
 * pickers and which fields the chosen category asks for.
 */
@HiltViewModel
class QRCodeGeneratorVM @Inject constructor(
    val repository: QRCodeHolder,
    val apiService: ApiService
) : BaseVM() {

    /**
     * The whole list from the last successful load, children included, whereas categoryItems holds
     * only the top-level entries.
     */
    var categories: List<CategoryResponse> = emptyList()
    var selectedCategory: CategoryResponse? = null
    var selectedSubCategory: CategoryResponse? = null

    // Ids of the chosen city and neighbourhood.
    var selectedCategoryId: Long? = null
    var selectedSubCategoryId: Long? = null

    /**
     * Tracks only the category request; the city request never changes it.
     */
    val isLoading = MutableLiveData(false)
    val categoryItems = MutableLiveData<MutableList<ItemDto>>()
    val subCategoryItems = MutableLiveData<MutableList<ItemDto>>()
    val cityItems = MutableLiveData<MutableList<ItemDto>>()
    val districtItems = MutableLiveData<MutableList<ItemDto>>()
    val neighborhoodItems = MutableLiveData<MutableList<ItemDto>>()
    val districtVisibility = MutableLiveData(View.GONE)
    val cityVisibility = MutableLiveData(View.GONE)
    val addressVisibility = MutableLiveData(View.GONE)
    val plateVisibility = MutableLiveData(View.GONE)
    val areaVisibility = MutableLiveData(View.GONE)

    fun loadCategories() {
        isLoading.value = true
        // firstOrError turns the cache stream into a Single of its first emission, which fails if
        // the stream completes without emitting.
        subscribeSingle(apiService.getCategoryCache().firstOrError(), {
            // The flag is cleared on the error path as well, so the progress bar does not stay up
            // after a failure.
            isLoading.value = false
            post(ErrorState(it))
        }) { list ->
            categories = list
            // Only entries without a parent become picker items. For example, a parent with id 5
            // and two children whose parentCategoryId is 5 yield a single item.
            categoryItems.value = list.filter { it.parentCategoryId == null }
                .map { ItemDto(it.id, it.name) }
                .toMutableList()
            isLoading.value = false
        }
        // A failed city request posts its own ErrorState, so one load can produce two errors.
        subscribeSingle(apiService.getCities(), { post(ErrorState(it)) }) { response ->
            cityItems.value = response.data.map { ItemDto(it.code, it.name) }.toMutableList()
        }
    }

    /**
     * Shows the fields the category asks for; a chosen sub-category's flags win over its parent's.
     */
    fun updateFieldVisibility(category: CategoryResponse, subCategory: CategoryResponse?) {
        // For example, a sub-category with isPlateRequired true under a parent with false shows
        // the plate field; when subCategory is null, the parent's flags decide.
        val shown = subCategory ?: category
        // The flags are nullable, and only an explicit true shows a field, so null hides it just
        // as false does.
        cityVisibility.value = if (shown.isCityRequired == true) View.VISIBLE else View.GONE
        addressVisibility.value = if (shown.isAddressRequired == true) View.VISIBLE else View.GONE
        plateVisibility.value = if (shown.isPlateRequired == true) View.VISIBLE else View.GONE
        areaVisibility.value = if (shown.isAreaRequired == true) View.VISIBLE else View.GONE
    }
}
