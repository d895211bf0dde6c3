/*
 * Serves four different buttons with one click listener: each secondary constructor fixes a kind
 * code, and onClick switches on that code and casts data and binding back to the types that
 * constructor took. Kind 0 prints the QR preview, kind 1 opens a town picker, kind 2 recentres the
 * map and may reset its menu, and kind 3, the else branch, passes a family user to a listener.
 */
package app.family

import android.content.Context
import android.print.PrintManager
import android.view.View
import app.binding.KeyValueToValueMapper
import com.caldetra.guvenlekal.data.model.KeyValue
import app.binding.ReportBreachTownCallback
import app.binding3.ButtonGroupBinding
import app.binding3.FormBinding2
import app.binding3.QrResultBinding
import app.bottomsheet.BottomSheetDialog
import app.bottomsheet.BottomSheetItem
import app.risk.FamilyUserAdapter
import app.support.PrintWebViewClient
import com.google.android.gms.maps.model.LatLng
import com.caldetra.guvenlekal.data.model.family.FamilyUser
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity
import com.caldetra.guvenlekal.ui.fragment.map.MapNavigationFragment
import tr.gov.saglik.hayatevesigar.R

/**
 * The primary constructor is private, so it can only be reached through the typed constructors
 * below, which keeps kind and the casts in onClick in agreement.
 */
class ClickAction private constructor(
  val kind: Int,
  val data: Any?,
  val binding: Any,
) : View.OnClickListener {

  constructor(data: ReportBreachActivity, binding: FormBinding2) : this(1, data, binding)

  constructor(data: MapNavigationFragment, binding: ButtonGroupBinding) : this(2, data, binding)

  constructor(data: FamilyUserAdapter.FamilyUserActionListener?, binding: FamilyUser) : this(3, data, binding)

  constructor(data: QrResultFragment, binding: QrResultBinding) : this(0, data, binding)

  override fun onClick(v: View?) {
    when (kind) {
      0 -> {
        data as QrResultFragment
        binding as QrResultBinding
        val printManager =
          data.requireActivity().getSystemService(Context.PRINT_SERVICE) as PrintManager
        // The print client and the settings are set before loadUrl so that this load reports to
        // them. The client replaces the SavePdfWebViewClient that LoadWebPageAction put on the
        // same webView. Any failure shows the default error and clears loading.
        try {
          val webView = binding.webView
          val url: String = data.previewUrl
          val subjectName = data.subjectName
          webView.settings.javaScriptEnabled = true
          webView.settings.domStorageEnabled = true
          webView.webViewClient =
            PrintWebViewClient(
              printManager,
              subjectName
            )

          webView.loadUrl(url)
          data.showLoading()

        } catch (e: Throwable) {
          val errorMessage = data.getString(R.string.error_default_message)
          data.showError(errorMessage)
          data.hideLoading()
        }
        Unit
      }
      1 -> {
        data as ReportBreachActivity
        binding as FormBinding2

        (data.viewModel.towns.value)?.let {
          if (it.size > 1) {
            BottomSheetDialog<KeyValue>().apply {
              setItems(it.map { value ->
                BottomSheetItem(
                  value = value,
                  textProvider = KeyValueToValueMapper.INSTANCE,
                  selected = value.key == data.viewModel.town.value?.key
                )
              })
              onItemSelected = ReportBreachTownCallback(data)
            }.show(
              data.supportFragmentManager,
              "${FormBinding2::class.java.name}#${BottomSheetDialog::class.java.name}"
            )
          }
        }
        Unit
      }
      2 -> {
        data as MapNavigationFragment
        binding as ButtonGroupBinding

        // Nothing happens until the map exists; a known location first recentres the camera at
        // zoom 14.
        data.map?.let {
          data.currentLocation?.let { location ->
            data.focusMap(
              LatLng(location.latitude, location.longitude),
              14.0f
            )
          }

          // Collapse the panel and clear the filter
          when (data.menuType) {
            // Menu type 6 always resets to type 4 with no filter. Type 2 does the same only while
            // poiGroup is not visible, and any other type is left unchanged.
            6 -> {

              data.refreshMap(true, false)
              data.menuType = 4
              data.filter = MapNavigationFragment.MapFilterType.NONE

              data.highlightSelectedFilter()
              data.scheduleIdleRefresh()
            }

            2 -> {
              if (binding.poiGroup.visibility != View.VISIBLE) {

                data.refreshMap(true, false)
                data.menuType = 4
                data.filter = MapNavigationFragment.MapFilterType.NONE

                data.highlightSelectedFilter()
                data.scheduleIdleRefresh()
              }
            }
          }
        }
        Unit
      }
      else -> {
        // A null listener turns the click into a no-op.
        data as FamilyUserAdapter.FamilyUserActionListener?
        binding as FamilyUser
        if (data != null) {
          data.onUserClicked(binding)
        }
        Unit
      }
    }
  }
}
