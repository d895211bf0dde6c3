/*
 * Shows the user's vaccine cards and handles deleting and opening them. onCreate inflates the
 * layout and looks up each view by ID to assemble QrListBinding by hand. It then registers the
 * view model as a lifecycle observer, makes this activity its listener, starts loadVaccineCards
 * and observes the view model's streams through handler objects. The VaccineCardActions delete and
 * detail callbacks turn a card action into a confirmation dialog, a fetch or a status message.
 * showCardActionResult reports a card action's outcome in a one-button dialog, and fragment
 * results arrive through a listener keyed by fragmentResultRequestKey.
 */
package com.caldetra.guvenlekal.ui.activity

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.LifecycleCallbacks
import app.binding.CardApplicationReceivedHandler
import app.binding.ProcessSuccessHandler
import app.binding.VaccinationCardListClickHandler
import app.binding.VaccinationCardListDialogHandler
import app.binding.VaccinationCardListDisplayHandler
import app.binding.VaccineCardDetailOpener
import app.binding3.ContainerFrameBinding
import app.binding3.QrListBinding
import app.binding3.ToolbarContentBinding
import app.dispatch2.CallbackDispatcher
import app.risk.VaccineCardActions
import app.ui.util.ClickHandler
import app.ui.util.keyOf
import app.ui.util.observeLiveData
import app.ui.util.showDialogForResult
import app.ui.util.showDialogParams
import com.caldetra.guvenlekal.data.local.ButtonParams
import com.caldetra.guvenlekal.data.local.DialogParams
import com.caldetra.guvenlekal.data.model.DialogContent
import com.caldetra.guvenlekal.data.model.passport.BaseVaccineCardResponse
import com.caldetra.guvenlekal.data.model.passport.VaccineCardDetail
import com.caldetra.guvenlekal.valradex.ui.widget.SDButton
import com.caldetra.guvenlekal.viewmodel.VaccineCardListVM
import dagger.hilt.android.AndroidEntryPoint
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class VaccinationCardListActivity :
    Hilt_VaccinationCardListActivity(),
    VaccineCardActions.DeleteCallback,
    VaccineCardActions.DetailCallback {

    /**
     * Created lazily on first access and scoped to this activity, so the same instance survives
     * configuration changes; onCreate also adds it as a lifecycle observer.
     */
    val viewModel: VaccineCardListVM by viewModels()

    lateinit var binding: QrListBinding

    /**
     * Assigned to this activity in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Comes from keyOf() and is set in onCreate before setFragmentResultListener uses it, so
     * fragment results sent under this key reach CallbackDispatcher.
     */
    lateinit var fragmentResultRequestKey: String

    companion object {
        const val NO_RESULT_CODE = 0

        // Uses the server message when present, otherwise a success or generic error text
        @JvmStatic
        fun showCardActionResult(activity: VaccinationCardListActivity, messageResId: Int, result: BaseVaccineCardResponse<Boolean>?) {
            // Example: a null result gives the error text, and a true result with an empty message
            // gives messageResId's text. A non-empty message is shown as it is, even when result
            // is false.
            val message = if (result?.message.isNullOrEmpty()) {
                if (result?.result == true) activity.getString(messageResId) else activity.getString(R.string.error)
            } else {
                result?.message
            }
            // The dialog's result goes to a VaccinationCardListDialogHandler built around the same
            // activity.
            activity.showDialogForResult(
                DialogContent<Parcelable>(
                    message = message,
                    buttonTextResId = activity.getString(R.string.ok)
                ),
                VaccinationCardListDialogHandler(activity)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent and attached later by setContentView. Each view below is looked
        // up by ID, and a missing one stops onCreate with a NullPointerException naming the
        // resource.
        val qr_list = layoutInflater.inflate(R.layout.activity_vaccination_card, null, false)
        val button = ViewBindings.findChildViewById<SDButton>(qr_list, R.id.btnAddCard)
            ?: throw NullPointerException("Missing required view with ID: " + qr_list.resources.getResourceName(R.id.btnAddCard))

        // The empty layout's children are searched inside this view rather than the root, and this
        // view must be a FrameLayout or the cast below throws ClassCastException.
        val viewGroup = ViewBindings.findChildViewById<View>(qr_list, R.id.fl_emptylayout_vaccard)
            ?: throw NullPointerException("Missing required view with ID: " + qr_list.resources.getResourceName(R.id.fl_emptylayout_vaccard))
        val guideline = ViewBindings.findChildViewById<Guideline>(viewGroup, R.id.guidelineVerticalCenter)
            ?: throw NullPointerException("Missing required view with ID: " + viewGroup.resources.getResourceName(R.id.guidelineVerticalCenter))
        val description = ViewBindings.findChildViewById<TextView>(viewGroup, R.id.vacCardDescription)
            ?: throw NullPointerException("Missing required view with ID: " + viewGroup.resources.getResourceName(R.id.vacCardDescription))
        val icon = ViewBindings.findChildViewById<ImageView>(viewGroup, R.id.vacCardIcon)
            ?: throw NullPointerException("Missing required view with ID: " + viewGroup.resources.getResourceName(R.id.vacCardIcon))
        val container = ContainerFrameBinding(
            viewGroup as FrameLayout,
            guideline,
            description,
            icon
        )
        val contentView = ViewBindings.findChildViewById<View>(qr_list, R.id.toolbarContainer)
            ?: throw NullPointerException("Missing required view with ID: " + qr_list.resources.getResourceName(R.id.toolbarContainer))
        val toolbarContent = ToolbarContentBinding.bind(contentView)
        val cardDesc = ViewBindings.findChildViewById<TextView>(qr_list, R.id.vacCardDesc)
            ?: throw NullPointerException("Missing required view with ID: " + qr_list.resources.getResourceName(R.id.vacCardDesc))
        val cardGroup = ViewBindings.findChildViewById<Group>(qr_list, R.id.vacCardGroup)
            ?: throw NullPointerException("Missing required view with ID: " + qr_list.resources.getResourceName(R.id.vacCardGroup))
        val cardRecyclerView = ViewBindings.findChildViewById<RecyclerView>(qr_list, R.id.vacCardRecyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + qr_list.resources.getResourceName(R.id.vacCardRecyclerView))
        val cardTitle = ViewBindings.findChildViewById<TextView>(qr_list, R.id.vacCardTitle)
            ?: throw NullPointerException("Missing required view with ID: " + qr_list.resources.getResourceName(R.id.vacCardTitle))
        // Built from the views found above, so binding holds the same view objects that
        // setContentView puts on screen.
        binding = QrListBinding(
            qr_list as ConstraintLayout,
            button,
            container,
            toolbarContent,
            cardDesc,
            cardGroup,
            cardRecyclerView,
            cardTitle
        )
        setContentView(qr_list)
        // The view model is registered for this activity's lifecycle events and given this
        // activity as listener before any loading or observing starts.
        lifecycle.addObserver(viewModel)
        context = this
        viewModel.listener = this
        fragmentResultRequestKey = this.keyOf()
        setupToolbar()
        viewModel.loadVaccineCards()
        // Each of the five view model streams is handed to its own handler object constructed with
        // this activity.
        observeLiveData(viewModel.vaccineCards, VaccinationCardListDisplayHandler(this))
        observeLiveData(viewModel.addCardState, ProcessSuccessHandler(this))
        observeLiveData(
            viewModel.deleteCardState, CardApplicationReceivedHandler(this)
        )
        observeLiveData(
            viewModel.selectedVaccineCard, VaccineCardDetailOpener(this)
        )
        observeLiveData(viewModel.passportResults, VaccinationCardListClickHandler(this))

        binding.button.setOnClickListener(ClickHandler(this))

        // Passing this as lifecycle owner means results are delivered only while the activity is
        // at least started, and the listener is removed when it is destroyed.
        supportFragmentManager.setFragmentResultListener(fragmentResultRequestKey, this, CallbackDispatcher(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_empty_space, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The deletion request sits in onDestroy of the callbacks object given to showDialogParams
     * rather than in a button handler. It is skipped when the card's uniqueKod is null, and
     * position is not used.
     */
    override fun onDelete(position: Int, item: VaccineCardDetail) {
        showDialogParams(
            DialogParams(
                text = getString(R.string.card_deletion_confirmation),
                startButtonParams = ButtonParams(buttonTextResId = R.string.yes),
                endButtonParams = ButtonParams(buttonTextResId = R.string.no)
            ),
            object : LifecycleCallbacks() {
                override fun onDestroy() {
                    item.uniqueKod?.let { viewModel.deleteCard(it) }
                }
            }
        )
    }

    /**
     * Status 1 fetches the card through the view model; any other status only shows a dialog.
     * Example: status 0 gives the try-again-later text, while null or 2 gives the retry error
     * text.
     */
    override fun onDetail(position: Int, item: VaccineCardDetail) {
        val itemStatus = item.status
        if (itemStatus != null && itemStatus == 1) {
            viewModel.fetchVaccinationById(item)
        } else {
            val itemMessage = if (itemStatus != null && itemStatus == 0) getString(R.string.card_creating_try_again_later)
            else getString(R.string.card_error_retry)

            // The trailing lambda is empty, so closing this dialog triggers nothing further.
            showDialogForResult(DialogContent<Parcelable>(
                buttonTextResId = getString(R.string.ok),
                message = itemMessage
            )) { }
        }
    }
}
