/*
 * Shows the user's passports as a list with an add button, and falls back to an empty layout when
 * there are none. onCreateView binds the layout into a SectionContentBinding. onViewCreated then
 * starts the load, sends the passports LiveData to PassportListUpdater and infoResult to
 * ContactSuccessAction, and registers the activity-result launcher. Deleting an item asks for
 * confirmation first, then calls the repository on an IO thread and hands the outcome to the view
 * model on the main thread. The binding is set only between onCreateView and onDestroyView.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.LifecycleCallbacks
import app.binding3.RootFrameBinding
import app.binding3.SectionContentBinding
import app.dispatch.ActionCallback
import app.helper.addTo
import app.risk.PassportListAdapter
import app.ui.hilt2.ClickDispatcher
import app.ui.util.showDialogParams
import app.ui.util.observeLiveData
import com.caldetra.guvenlekal.data.local.ButtonParams
import com.caldetra.guvenlekal.data.local.DialogParams
import com.caldetra.guvenlekal.data.model.passport.PassportResult
import com.caldetra.guvenlekal.valradex.ui.widget.SDButton
import com.caldetra.guvenlekal.viewmodel.PassportInfoVM
import d4.o_2
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class PassportInfoFragment : HiltPassportInfoFragment(), PassportListAdapter.PassportClickListener {

  override fun getScreenName() = R.string.screen_passport_info_fragment

  private var binding: SectionContentBinding? = null
  val viewModel by viewModels<PassportInfoVM>()

  lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

  /**
   * PassportListAdapter calls this for a row. The position is not used, only the item's
   * userPassportId.
   */
  override fun onItemDeleteRequested(position: Int, item: PassportResult) {
    val dialogParam = DialogParams(
        text = getString(R.string.passport_deletion_confirmation),
        startButtonParams = ButtonParams(R.string.yes),
        endButtonParams = ButtonParams(R.string.no)
    )

    requireActivity().showDialogParams(
        dialogParam,
        object : LifecycleCallbacks() {
          // The deletion starts from the dialog callback's onDestroy, not from a button handler in
          // this class.
          override fun onDestroy() {
            val userPassportId = item.userPassportId
            // Items without a userPassportId are skipped with no loading shown.
            if (userPassportId != null) {
              viewModel.showLoading()
              val repository = viewModel.repository
              val deletion = repository.authStore.deletePassport(userPassportId).subscribeOn(Schedulers.io())
              val mainThread = AndroidSchedulers.mainThread()
              // Results come back on the main thread, to UiActionRunnable on success and to o_2 on
              // error. The subscription is kept in the view model's composite disposable rather
              // than in the fragment.
              deletion.observeOn(mainThread)
                  .subscribe(UiActionRunnable(viewModel), o_2(viewModel))
                  .addTo(viewModel.compositeDisposable)
            }
          }
        }
    )
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.fragment_passport_info, container, false)

    // Each required child is looked up in turn; the id last tried names the missing view.
    var missingId = R.id.btnAddPassport
    val button = ViewBindings.findChildViewById<SDButton>(view, R.id.btnAddPassport)
    if (button != null) {
      missingId = R.id.fl_emptylayout
      val emptyLayout = ViewBindings.findChildViewById<View>(view, R.id.fl_emptylayout)
      if (emptyLayout != null) {
        // A separate id tracks the empty layout's children, so each throw names the view that was
        // actually missing.
        var missingEmptyId = R.id.guidelineVerticalCenter
        val guideline = ViewBindings.findChildViewById<Guideline>(emptyLayout, R.id.guidelineVerticalCenter)
        if (guideline != null) {
          missingEmptyId = R.id.passportDescription
          val description = ViewBindings.findChildViewById<TextView>(emptyLayout, R.id.passportDescription)
          if (description != null) {
            missingEmptyId = R.id.passportIcon
            val icon = ViewBindings.findChildViewById<ImageView>(emptyLayout, R.id.passportIcon)
            if (icon != null) {
              // The three children found inside fl_emptylayout form the included RootFrameBinding.
              val includedList = RootFrameBinding(emptyLayout as FrameLayout, guideline, description, icon)
              missingId = R.id.passportDesc
              val passportDesc = ViewBindings.findChildViewById<TextView>(view, R.id.passportDesc)
              if (passportDesc != null) {
                missingId = R.id.passportGroup
                val group = ViewBindings.findChildViewById<Group>(view, R.id.passportGroup)
                if (group != null) {
                  missingId = R.id.passportRecyclerView
                  val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.passportRecyclerView)
                  if (recyclerView != null) {
                    missingId = R.id.passportTitle
                    val title = ViewBindings.findChildViewById<TextView>(view, R.id.passportTitle)
                    if (title != null) {
                      val root = view as ConstraintLayout
                      binding = SectionContentBinding(
                          root, button, includedList, passportDesc, group, recyclerView, title
                      )
                      return root
                    }
                  }
                }
              }
              // This line is reached when a top-level view after the empty layout is missing, from
              // passportDesc through passportTitle.
              throw NullPointerException(
                  "Missing required view with ID: " + view.resources.getResourceName(missingId)
              )
            }
          }
        }
        // This line is reached when guidelineVerticalCenter, passportDescription or passportIcon
        // is missing inside the empty layout.
        throw NullPointerException(
            "Missing required view with ID: " + emptyLayout.resources.getResourceName(missingEmptyId)
        )
      }
    }
    // This line is reached when btnAddPassport or fl_emptylayout itself is missing.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding here means no views stay referenced after the view is destroyed. Any
    // later read of it with !! would throw.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Each time the view is created, the passport list is requested again.
    viewModel.loadPassportInfo()

    // onCreateView must have succeeded before this point, since it is the only place that sets
    // binding.
    val binding = this.binding!!

    observeLiveData(viewModel.passports, PassportListUpdater(binding, this))

    observeLiveData(viewModel.infoResult, ContactSuccessAction(this))

    binding.button.setOnClickListener(ClickDispatcher(this))

    // activityResultLauncher is lateinit, so reading it before this assignment throws
    // UninitializedPropertyAccessException.
    activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActionCallback(this@PassportInfoFragment)
        )
  }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
