/*
 * Shows the statistics screen: it inflates the layout by hand, checks each required child, wraps
 * them in a ListLoadingBinding, titles the toolbar and then observes the view model's summary
 * state. Results go to ResultHandler2, which gets the binding and this activity. The binding is
 * assigned during inflation, so every use of it in onCreate must come after
 * setContentView(inflateContentView()).
 */
package com.caldetra.guvenlekal.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.caldetra.guvenlekal.viewmodel.StatisticsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.ListLoadingBinding
import app.binding3.NavbarBinding
import app.dispatch.ResultHandler2
import tr.gov.saglik.hayatevesigar.R

/**
 * The activity which shows the statistics.
 *
 */
@AndroidEntryPoint
class StatisticsActivity : Hilt_StatisticsActivity() {

    val viewModel: StatisticsViewModel by viewModels()
    /**
     * Assigned only in inflateContentView; reading it before onCreate has inflated the layout
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ListLoadingBinding

    public override fun onCreate(_savedInstanceState: Bundle?): Unit = super.onCreate(_savedInstanceState).also {
        setContentView(inflateContentView())
        // The toolbar title is reached through the nested NavbarBinding built during inflation.
        binding.toolbar.navbarTitle.text = getString(R.string.app_name)

        setupToolbar()

        // This code calls the view model to observe the statistics summary
        viewModel.statisticsSummaryState.observe(this, ResultHandler2(binding, this))
    }

    /**
     * Inflates the statistics layout, checks its required child views and keeps them in [binding].
     */
    private fun inflateContentView(): ConstraintLayout {
        val view = layoutInflater.inflate(R.layout.activity_statistics, null, false)
        // The id always holds the view being checked, so the exception names the first missing
        // child; if the recycler is missing, the message names R.id.recycler.
        var id = R.id.loadingSpinner
        val loadingSpinner = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loadingSpinner)
        if (loadingSpinner != null) {
            id = R.id.recycler
            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
            if (recycler != null) {
                id = R.id.textView
                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
                if (textView != null) {
                    id = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                    if (toolbar != null) {
                        // The toolbar view is an included layout, so it is bound as NavbarBinding
                        // rather than stored as a plain View.
                        val navbar = NavbarBinding.bind(toolbar)
                        id = R.id.updateTimeText
                        val updateTimeText = ViewBindings.findChildViewById<TextView>(view, R.id.updateTimeText)
                        if (updateTimeText != null) {
                            // The cast assumes the layout's root is a ConstraintLayout; the same
                            // root is stored in the binding and returned to setContentView.
                            val root = view as ConstraintLayout
                            binding = ListLoadingBinding(root, loadingSpinner, recycler, textView, navbar, updateTimeText)
                            return root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    public override fun onStart() {
        super.onStart()
    }

    override fun getPageName(): String {
        return "StatisticsPage"
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
