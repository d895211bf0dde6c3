/*
 * Builds the BLE summary screen by inflating its layout by hand, looking up every required child
 * view and assembling an OnboardingBinding from them. Once the content view is set, it sets up the
 * toolbar, gives the pager a FragmentTabAdapter, wires skipButton to a ClickHandler and applies
 * the current filter. A BLE summary is read from the user cache on an IO thread and passed to a
 * UserResultCallback with a local LiveData, which CallbackDispatcher observes with the binding.
 * updateFilter reads the shared selectedIndex field and needs both the binding and the pager
 * adapter, so it only works once onCreate has assigned them.
 */
package com.caldetra.guvenlekal.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.text.parseAsHtml
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.pageindicator.PageIndicatorView
import com.caldetra.guvenlekal.data.model.BleSummary
import app.risk.FragmentTabAdapter
import com.caldetra.guvenlekal.viewmodel.BLEViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.OnboardingBinding
import app.binding3.ToolbarContentBinding
import dialog.ClickHandler
import app.dispatch.CallbackDispatcher
import io.reactivex.schedulers.Schedulers
import app.callbacks.UserResultCallback
import app.summary.GeneralSummaryFragment
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class BleSummaryActivity : Hilt_BleSummaryActivity() {

    /**
     * Assigned in onCreate; any access before that, including a call to updateFilter, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnboardingBinding

    /**
     * The viewModels delegate creates the view model lazily on first access, scoped to this
     * activity, so it survives configuration changes.
     */
    private val viewModel by viewModels<BLEViewModel>()

    @JvmField
    var selectedIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent and attachToRoot false, so the tree is only attached to the
        // window by setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_ble_summary, null, false)
        // Reports the first required child view that is absent from the layout.
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        )
        // findChildViewById returns null when the id is absent and the elvis throws, so onCreate
        // fails on the first missing view in this lookup order.
        val pager = ViewBindings.findChildViewById<ViewPager>(view, R.id.bleSummaryViewPager)
            ?: throw missingView(R.id.bleSummaryViewPager)
        val riskStatusDescription =
            ViewBindings.findChildViewById<TextView>(view, R.id.bleUserRiskStatusDescription)
                ?: throw missingView(R.id.bleUserRiskStatusDescription)
        val bottomView = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.bottomView)
            ?: throw missingView(R.id.bottomView)
        val bottomViewConstraintLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomViewConstraintLayout)
                ?: throw missingView(R.id.bottomViewConstraintLayout)
        // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException
        // here.
        val root = view as LinearLayout
        val filterButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.filterButton)
            ?: throw missingView(R.id.filterButton)
        val filterTextView = ViewBindings.findChildViewById<TextView>(view, R.id.filterTextView)
            ?: throw missingView(R.id.filterTextView)
        val highTitle = ViewBindings.findChildViewById<TextView>(view, R.id.highTitle)
            ?: throw missingView(R.id.highTitle)
        val lowTitle = ViewBindings.findChildViewById<TextView>(view, R.id.lowTitle)
            ?: throw missingView(R.id.lowTitle)
        val middleTitle = ViewBindings.findChildViewById<TextView>(view, R.id.middleTitle)
            ?: throw missingView(R.id.middleTitle)
        val pageIndicatorView =
            ViewBindings.findChildViewById<PageIndicatorView>(view, R.id.pageIndicatorView)
                ?: throw missingView(R.id.pageIndicatorView)
        val riskEighthView = ViewBindings.findChildViewById<View>(view, R.id.riskEighthView)
            ?: throw missingView(R.id.riskEighthView)
        val riskFifthView = ViewBindings.findChildViewById<View>(view, R.id.riskFifthView)
            ?: throw missingView(R.id.riskFifthView)
        val riskFirstView = ViewBindings.findChildViewById<View>(view, R.id.riskFirstView)
            ?: throw missingView(R.id.riskFirstView)
        val riskFourthView = ViewBindings.findChildViewById<View>(view, R.id.riskFourthView)
            ?: throw missingView(R.id.riskFourthView)
        val riskSecondView = ViewBindings.findChildViewById<View>(view, R.id.riskSecondView)
            ?: throw missingView(R.id.riskSecondView)
        val riskSeventhView = ViewBindings.findChildViewById<View>(view, R.id.riskSeventhView)
            ?: throw missingView(R.id.riskSeventhView)
        val riskSixthView = ViewBindings.findChildViewById<View>(view, R.id.riskSixthView)
            ?: throw missingView(R.id.riskSixthView)
        val riskThirdView = ViewBindings.findChildViewById<View>(view, R.id.riskThirdView)
            ?: throw missingView(R.id.riskThirdView)
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbarCoordinator)
            ?: throw missingView(R.id.toolbarCoordinator)
        val toolbarBinding = ToolbarContentBinding.bind(toolbarView)
        val topView = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.topView)
            ?: throw missingView(R.id.topView)
        val userRisk = ViewBindings.findChildViewById<ImageView>(view, R.id.userRisk)
            ?: throw missingView(R.id.userRisk)
        val userRiskGroup = ViewBindings.findChildViewById<Group>(view, R.id.userRiskGroup)
            ?: throw missingView(R.id.userRiskGroup)
        val veryHighTitle = ViewBindings.findChildViewById<TextView>(view, R.id.veryHighTitle)
            ?: throw missingView(R.id.veryHighTitle)
        // The arguments are matched by position, and most are View subtypes, so a swapped pair
        // could still compile while binding the wrong view.
        binding = OnboardingBinding(
            root, pager, riskStatusDescription, bottomView,
            bottomViewConstraintLayout, root, filterButton, filterTextView, highTitle,
            lowTitle, middleTitle, pageIndicatorView, riskEighthView, riskFifthView,
            riskFirstView, riskFourthView, riskSecondView, riskSeventhView, riskSixthView,
            riskThirdView, toolbarBinding, topView, userRisk, userRiskGroup,
            veryHighTitle
        )
        setContentView(binding.root)

        setupToolbar()

        // This must come before updateFilter, which casts binding.pager.adapter to
        // FragmentTabAdapter and would throw if the adapter were still null.
        binding.pager.adapter = FragmentTabAdapter(supportFragmentManager)

        binding.skipButton.setOnClickListener(ClickHandler(this))

        // With selectedIndex still 0, this sets the title text for one day.
        updateFilter(selectedIndex)

        val summary = MutableLiveData<BleSummary>()
        // subscribeOn moves the cache read onto the IO scheduler, and with no observeOn the
        // callback also runs there; the cast picks the BiConsumer overload of subscribe.
        viewModel.repository.userCache.getBleSummary()
            .subscribeOn(Schedulers.io())
            .subscribe(UserResultCallback(summary, 0) as io.reactivex.functions.BiConsumer<Any?, Any?>)
        // Passing this as the lifecycle owner means the dispatcher only receives values while the
        // activity is at least started and is removed on destroy.
        summary.observe(this, CallbackDispatcher(binding))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_empty_space, menu)

        // The empty-space menu is inflated first, then super's result decides whether the menu is
        // shown.
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The fragment's period comes from the selectedIndex field, while the title's day count comes
     * from index, so the two agree only when the caller passes the same value, as onCreate does.
     */
    fun updateFilter(index: Int) {
        val adapter = binding.pager.adapter as FragmentTabAdapter
        // Assumes page 0 of the adapter is a GeneralSummaryFragment; any other type throws
        // ClassCastException.
        val fragment = adapter.getItem(0) as GeneralSummaryFragment
        val selected = selectedIndex
        fragment.selectedPeriod = selected
        // Before a summary has loaded this block is skipped, so only selectedPeriod changes and
        // the counts are not refreshed.
        fragment.summary?.apply {
            fragment.updateCounts(this, selected)
        }

        // Number of days covered by the selected filter.
        val dayDescription = when (index) {
            0 -> 1
            1 -> 7
            else -> 14
        }
        // The day count fills the format string, and parseAsHtml turns its HTML markup into a
        // styled Spanned for the title.
        binding.titleText.text = getString(
            R.string.ble_summary_filter_description,
            dayDescription
        ).parseAsHtml()
    }

}
