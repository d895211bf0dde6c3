/*
 * Binds the venue-QR form to QRCodeGeneratorVM. Each spinner gets a selection listener, and the
 * submit button gets a click listener. Each list LiveData of the view model fills one spinner, and
 * each visibility LiveData shows or hides one or more fields. Result and error events go to their
 * handlers. The initial data is requested last, once every listener and observer is in place. The
 * layout and the view model class come from the BaseHiltFragment constructor arguments.
 */
package com.caldetra.guvenlekal.valradex.ui.feature.qr.generate

import android.os.Bundle
import android.view.View
import app.binding3.ValraDexFormBinding
import app.qrgenerate.BaseHiltFragment
import app.qrgenerate.CategorySelectedListener
import app.qrgenerate.CitySelectedListener
import app.qrgenerate.CountySelectedListener
import app.qrgenerate.ErrorMessageHandler
import app.qrgenerate.NeighborhoodSelectedListener
import app.qrgenerate.QRCodeResultEvent
import app.qrgenerate.QRCodeResultHandler
import app.qrgenerate.SubcategorySelectedListener
import app.qrgenerate.ViewClickListener
import app.ui.base.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import tr.gov.saglik.hayatevesigar.R

/**
 * Form that creates a venue QR code: category, sub-category, city, county, neighbourhood, plate,
 * subject and address, sent with createQRCode; the created code opens in QrResultFragment.
 */
@AndroidEntryPoint
class QRCodeGeneratorFragment : BaseHiltFragment<ValraDexFormBinding, QRCodeGeneratorVM>(
    R.layout.fragment_qr_code_generator,
    QRCodeGeneratorVM::class
) {

    // A Turkish number plate: province code, one to three letters, two to four digits.
    @JvmField
    val plateRegex = Regex("^(0[1-9]|[1-7][0-9]|8[01])\\s*[A-Za-z]{1,3}\\s*[0-9]{2,4}$")

    /** What the form shows: the progress bar while loading, the form once loaded. */
    enum class ScreenState { LOADING, CONTENT }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner names do not follow form order: fourthSpinner holds categories, firstSpinner
        // sub-categories, secondSpinner cities, thirdSpinner counties and fifthSpinner
        // neighbourhoods, as the observers below confirm.
        binding.fourthSpinner.itemSelectedListener = CategorySelectedListener(this, binding)
        binding.firstSpinner.itemSelectedListener = SubcategorySelectedListener(this)
        binding.secondSpinner.itemSelectedListener = CitySelectedListener(this, binding)
        binding.thirdSpinner.itemSelectedListener = CountySelectedListener(this, binding)
        binding.fifthSpinner.itemSelectedListener = NeighborhoodSelectedListener(this)
        binding.submitButton.setOnClickListener(ViewClickListener(binding, this))

        // Each list is copied into a new ArrayList before setData, so the spinner receives its own
        // list rather than the one held in the LiveData.
        viewModel.categoryItems.observe(viewLifecycleOwner) { binding.fourthSpinner.setData(ArrayList(it)) }
        viewModel.subCategoryItems.observe(viewLifecycleOwner) { binding.firstSpinner.setData(ArrayList(it)) }
        viewModel.cityItems.observe(viewLifecycleOwner) { binding.secondSpinner.setData(ArrayList(it)) }
        viewModel.districtItems.observe(viewLifecycleOwner) { binding.thirdSpinner.setData(ArrayList(it)) }
        viewModel.neighborhoodItems.observe(viewLifecycleOwner) { binding.fifthSpinner.setData(ArrayList(it)) }
        // This visibility drives firstSpinner, which shows the sub-category list. It starts as
        // GONE in the view model.
        viewModel.districtVisibility.observe(viewLifecycleOwner) { binding.firstSpinner.visibility = it }
        // One city flag shows or hides the whole place chain together: city, county and
        // neighbourhood.
        viewModel.cityVisibility.observe(viewLifecycleOwner) {
            binding.secondSpinner.visibility = it
            binding.thirdSpinner.visibility = it
            binding.fifthSpinner.visibility = it
        }
        // Each required-field flag maps to one input: address to firstEditText, plate to
        // thirdInput and area to secondInput.
        viewModel.addressVisibility.observe(viewLifecycleOwner) { binding.firstEditText.visibility = it }
        viewModel.plateVisibility.observe(viewLifecycleOwner) { binding.thirdInput.visibility = it }
        viewModel.areaVisibility.observe(viewLifecycleOwner) { binding.secondInput.visibility = it }
        // False maps to GONE, not INVISIBLE, so the hidden progress bar takes no space in the
        // layout.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.pgSdFormLoading.visibility = if (it) View.VISIBLE else View.GONE
        }

        // ErrorState is the type loadCategories posts when either of its requests fails.
        observeEvent(QRCodeResultEvent::class, QRCodeResultHandler(this))
        observeEvent(ErrorState::class, ErrorMessageHandler(this))

        // Starts the category and city requests; their results reach the spinners through the
        // observers above.
        viewModel.loadCategories()
    }
}
