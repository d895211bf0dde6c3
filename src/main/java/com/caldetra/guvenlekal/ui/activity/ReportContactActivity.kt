/*
 * Builds a tabbed screen: the layout is inflated, its tab strip, toolbar and pager are looked up
 * by hand and wrapped in a TabsBinding, and only then is the content view set. The pager gets a
 * ReportContactPagerAdapter, and a TabLayoutMediator keeps tabs and pages in step, with
 * ActionCallback configuring each tab. If a required child view is absent, onCreate throws rather
 * than showing a partial screen.
 */
package com.caldetra.guvenlekal.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.ReportContactPagerAdapter
import app.binding3.NavbarBinding
import app.binding3.TabsBinding
import app.dispatch.ActionCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class ReportContactActivity : Hilt_ReportContactActivity() {
    // view
    private lateinit var binding: TabsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null parent with attachToRoot false returns the detached root view, which
        // setContentView attaches afterwards.
        val view = layoutInflater.inflate(R.layout.activity_report_contact, null, false)
        // Look up the required child views; the first missing one is reported by its resource name
        var missingId = R.id.tabLayout
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
        if (tabLayout != null) {
            missingId = R.id.toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
            if (toolbarView != null) {
                val toolbarBinding = NavbarBinding.bind(toolbarView)
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
                if (viewPager != null) {
                    // The cast assumes the layout's root is a LinearLayout; any other root type
                    // fails here with a ClassCastException.
                    binding = TabsBinding(view as LinearLayout, tabLayout, toolbarBinding, viewPager)
                    setContentView(binding.root)
                    binding.includedBinding.navbarTitle.text = getString(R.string.app_name)
                    setupToolbar()
                    binding.viewPager.apply {
                        orientation = ViewPager2.ORIENTATION_HORIZONTAL
                        adapter = ReportContactPagerAdapter(this@ReportContactActivity)
                    }
                    // attach() has to follow the adapter assignment above, because
                    // TabLayoutMediator throws if the ViewPager2 has no adapter when it is
                    // attached.
                    TabLayoutMediator(
                        binding.tabLayout, binding.viewPager,
                        ActionCallback(this)
                    ).attach()
                    // Returning here is the only way to skip the throw below; every failed lookup
                    // falls through to it.
                    return
                }
                // Unlike the other ids, this one is set only after its lookup has already failed,
                // just before falling through to the throw.
                missingId = R.id.viewPager
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
