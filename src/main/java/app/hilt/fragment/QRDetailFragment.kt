/*
 * Shows read-only details of a QR item passed in the fragment arguments under "QR_DATA_ITEM".
 * onCreate reads that item. onViewCreated parses its qrData through the view model's repository
 * and starts a stats request whose result is posted to the stats LiveData observed by
 * CallbackAdapter. It then fills each input from either the item or the parsed subject. Every
 * field follows one pattern: a present value is written and its input shown, while a null hides
 * the input.
 */
package app.hilt.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.caldetra.guvenlekal.valradex.api.model.QRData
import com.caldetra.guvenlekal.valradex.ui.feature.qr.detail.QRDetailVM
import dagger.hilt.android.AndroidEntryPoint
import app.dispatch3.CallbackAdapter
import java.util.Locale
import app.binding3.QRDetailBaseBinding
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class QRDetailFragment : BaseHiltFragment<QRDetailBaseBinding, QRDetailVM>(R.layout.fragment_qr_detail, QRDetailVM::class) {

  companion object {
    const val DEFAULT_INDEX = 0
  }

  /**
   * Exposed as a plain public field; onCreate sets it from the arguments and onViewCreated
   * requires it.
   */
  @JvmField
  var qrItem: QRData? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (arguments != null) {
      qrItem = arguments?.getParcelable("QR_DATA_ITEM")
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.stats.observe(viewLifecycleOwner, CallbackAdapter(this))

    // Disabling these edit texts keeps the address and description display-only.
    binding.editAddress.getBinding().editText.isEnabled = false
    binding.editDescription.getBinding().editText.isEnabled = false

    // The !! throws if no item arrived in the arguments, so the fragment must be created with one.
    val data = viewModel.qrRepository.readQRData(qrItem!!.qrData)

    qrItem?.let { item ->
      viewModel.subscribeSingle(viewModel.qrRepository.getQRStats(item.id), IgnoreErrorHandler, { viewModel.stats.postValue(it) })
      binding.buttonShare.visibility = View.VISIBLE

      item.rootCategoryName?.run {
        binding.inputDistrict.apply {
          editText!!.setText(this@run)
          visibility = View.VISIBLE
        }
      } ?: run { binding.inputDistrict.visibility = View.GONE }

      item.subCategoryName?.run {
        binding.inputCategory.apply {
          editText!!.setText(this@run)
          visibility = View.VISIBLE
        }
      } ?: run { binding.inputCategory.visibility = View.GONE }

      item.plate?.run {
        binding.inputAlias.apply {
          // Root-locale uppercasing is locale-independent; "i" becomes "I" under any device
          // locale.
          editText!!.setText(this@run.uppercase(Locale.ROOT))
          visibility = View.VISIBLE
        }
      } ?: run { binding.inputAlias.visibility = View.GONE }

      item.subjectName?.run {
        binding.inputArea.apply {
          editText!!.setText(this@run)
          visibility = View.VISIBLE
        }
      } ?: run { binding.inputArea.visibility = View.GONE }

      // Unlike the plain null checks, detail and addressDetail also hide their input when empty,
      // so "" hides it while a blank " " still shows.
      item.detail?.let {
        if(it.isNotEmpty()){
          binding.editAddress.apply {
            setText(it)
            visibility = View.VISIBLE
          }
        }else { binding.editAddress.visibility = View.GONE }
      } ?: run { binding.editAddress.visibility = View.GONE }

      data.subject.addressDetail?.let {
        if(it.isNotEmpty()){
          binding.editDescription.apply {
            setText(it)
            visibility = View.VISIBLE
          }
        }else { binding.editDescription.visibility = View.GONE }
      } ?: run { binding.editDescription.visibility = View.GONE }

      data.subject.city?.run {
        binding.inputSubCategory.apply {
          editText!!.setText(this@run)
          visibility = View.VISIBLE
        }
      } ?: run { binding.inputSubCategory.visibility = View.GONE }

      data.subject.county?.run {
        binding.inputCity.apply {
          editText!!.setText(this@run)
          visibility = View.VISIBLE
        }
      } ?: run { binding.inputCity.visibility = View.GONE }

      data.subject.neighborhood?.run {
        binding.inputNeighborhood.apply {
          editText!!.setText(this@run)
          visibility = View.VISIBLE
        }
      } ?: run { binding.inputNeighborhood.visibility = View.GONE }

      // area goes through toString before setText, so whatever type it has is shown as its string
      // form.
      item.area?.run {
        binding.inputPlate.apply {
          editText!!.setText(this@run.toString())
          visibility = View.VISIBLE
        }
      } ?: run { binding.inputPlate.visibility = View.GONE }
    }

    // Share clicks go to FragmentClickDispatcher with this fragment; the button was made visible
    // above.
    binding.buttonShare.setOnClickListener(FragmentClickDispatcher(this))
  }


  /**
   * Returns a string resource id, not the text itself.
   */
  override fun getScreenName(): Int {
    return R.string.screen_name_qr_detail_fragment
  }
}
