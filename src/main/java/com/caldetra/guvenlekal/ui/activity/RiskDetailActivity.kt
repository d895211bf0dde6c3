/*
 * Shows a risk-detail screen with three scrolling lists, an action button and a temporary
 * container. onCreate checks eight child views plus the toolbar and wraps them in an
 * ActionListBinding. It then registers the view model as a lifecycle observer and hands it this
 * activity. Five view-model streams are tied to handlers that fill the lists, toggle the container
 * and button, and report errors or success. An activity-result launcher and a click handler on the
 * action button are also set up. onStart hands the activity to the view model again, so the view
 * model's reference is renewed on every start, not only at creation.
 */
package com.caldetra.guvenlekal.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ButtonVisibilityCallback
import app.binding.ReportContactLauncher
import app.binding.RiskDetailMessageCallback
import app.binding.RiskDetailSuccessCallback
import app.binding.RiskResultListBinder
import app.binding.TempContainerVisibilityHandler
import app.binding3.ActionListBinding
import app.binding3.NavbarBinding
import app.dispatch3.ListenerAdapter
import app.ui.util.observeLiveData
import app.ui.util.setViewClickListener
import com.google.android.material.button.MaterialButton
import com.caldetra.guvenlekal.viewmodel.RiskDetailVM
import dagger.hilt.android.AndroidEntryPoint
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class RiskDetailActivity : Hilt_RiskDetailActivity() {
    // view
    lateinit var binding: ActionListBinding
    val viewModel: RiskDetailVM by viewModels()
    /**
     * Must be assigned in onCreate, because registerForActivityResult throws once the activity has
     * reached the started state.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity_risk_detail is inflated without a parent, and its root must be a LinearLayout
        // for the cast in the binding constructor below.
        val view = layoutInflater.inflate(R.layout.activity_risk_detail, null, false)
        // Look up the required child views; the first missing one is reported by its resource name
        var missingId = R.id.btnContactReport
        val contactReportButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnContactReport)
        if (contactReportButton != null) {
            missingId = R.id.ivSearch
            val searchImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivSearch)
            if (searchImage != null) {
                missingId = R.id.llListTempContainer
                val listTempContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llListTempContainer)
                if (listTempContainer != null) {
                    missingId = R.id.nestedScrollView
                    val nestedScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nestedScrollView)
                    if (nestedScrollView != null) {
                        missingId = R.id.rvContact
                        val contactList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvContact)
                        if (contactList != null) {
                            missingId = R.id.rvMainCase
                            val mainCaseList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvMainCase)
                            if (mainCaseList != null) {
                                missingId = R.id.rvUnverifiedContact
                                val unverifiedContactList =
                                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvUnverifiedContact)
                                if (unverifiedContactList != null) {
                                    missingId = R.id.toolbar
                                    val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                                    if (toolbarView != null) {
                                        val toolbarBinding = NavbarBinding.bind(toolbarView)
                                        binding = ActionListBinding(
                                            view as LinearLayout, contactReportButton, searchImage,
                                            listTempContainer, nestedScrollView, contactList,
                                            mainCaseList, unverifiedContactList, toolbarBinding
                                        )
                                        setContentView(binding.root)
                                        // The view model receives this activity's lifecycle events
                                        // from here on, so the observer is added before any of the
                                        // streams below are wired.
                                        lifecycle.addObserver(viewModel)
                                        // The view model gets a direct reference to this activity;
                                        // the same assignment is repeated in onStart.
                                        viewModel.activity = this
                                        binding.includedBinding.navbarTitle.text = getString(R.string.app_name)
                                        setupToolbar()
                                        // The three RecyclerViews are bound in the same order as
                                        // the contactList, mainCaseList and unverifiedContactList
                                        // arguments passed above.
                                        listOf(
                                            binding.firstList,
                                            binding.secondList,
                                            binding.thirdList
                                        ).forEach {
                                            it.apply {
                                                // With nested scrolling on, a scroll on a list is
                                                // shared with the enclosing NestedScrollView.
                                                isNestedScrollingEnabled = true
                                                // Fixed size tells each RecyclerView that changes to
                                                // its items never change its own size, so it can
                                                // skip re-measuring itself on updates.
                                                setHasFixedSize(true)
                                            }
                                        }
                                        // Each observeLiveData call pairs one view-model stream
                                        // with the object that reacts to its values; four of the
                                        // five handlers take this activity and the other two take
                                        // the binding.
                                        observeLiveData(
                                            viewModel.contactTouchedResult,
                                            RiskResultListBinder(activity = this)
                                        )
                                        observeLiveData(
                                            viewModel.riskDetailState,
                                            TempContainerVisibilityHandler(binding)
                                        )
                                        observeLiveData(
                                            viewModel.riskDetailError,
                                            RiskDetailMessageCallback(activity = this)
                                        )
                                        observeLiveData(
                                            viewModel.riskResultTypeState,
                                            ButtonVisibilityCallback(binding)
                                        )
                                        observeLiveData(
                                            viewModel.riskDetailStatus,
                                            RiskDetailSuccessCallback(activity = this)
                                        )
                                        // Results of activities started through resultLauncher are
                                        // delivered to ListenerAdapter, which receives this
                                        // activity.
                                        resultLauncher = registerForActivityResult(
                                            ActivityResultContracts.StartActivityForResult(),
                                            ListenerAdapter(this)
                                        )
                                        // Taps on the contact-report button are handled by
                                        // ReportContactLauncher.
                                        binding.actionButton.setViewClickListener(ReportContactLauncher(activity = this))
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id of the first view that could not be found is turned into its resource name for
        // the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        // Reassigned on every start, not only on creation, so the view model points to this
        // instance each time the screen becomes visible.
        viewModel.activity = this
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
