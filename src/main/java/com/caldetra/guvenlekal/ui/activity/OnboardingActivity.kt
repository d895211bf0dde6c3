/*
 * Sets up the onboarding pager screen. It inflates the layout, looks up the next button, the page
 * indicator and the pager one at a time, and wraps them in a binding. It then attaches a click
 * dispatcher and a page-change listener, and fills a pager adapter with onboarding entries. After
 * a permission request returns, the same binding is used to move forward one page or to show a
 * dialog about skipping the location step. binding and pagerAdapter are lateinit and are set only
 * when every view is found, so the other methods rely on onCreate having finished without
 * throwing.
 */
package com.caldetra.guvenlekal.ui.activity

import app.risk.OnboardingPagerAdapter
import android.os.Bundle
import android.os.Handler
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.binding3.OnboardingPagerBinding
import app.binding.DismissOnboardingDialogListener
import app.binding.OnboardingPageListener
import com.google.android.material.button.MaterialButton
import com.pageindicator.PageIndicatorView
import com.caldetra.guvenlekal.data.model.OnboardingInfo
import com.caldetra.guvenlekal.ui.view.CustomViewPager
import com.caldetra.guvenlekal.viewmodel.AuthenticationViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.helper.DialogClickListener
import app.helper.PermissionChecker
import app.ui.handlers.ClickDispatcher
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {

    private val viewModel by viewModels<AuthenticationViewModel>()
    val handler = Handler()
    var isLocked = false
    lateinit var binding: OnboardingPagerBinding
    lateinit var pagerAdapter: OnboardingPagerAdapter

    companion object {
        const val defaultPage = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are bound by hand; a missing one fails with its resource name
        val view = layoutInflater.inflate(R.layout.activity_onboarding, null, false)
        // Reassigned just before each lookup, so at the throw below it holds the ID of the first
        // view that came back null. For example, with the button and indicator present but no
        // pager, it ends as R.id.pager.
        var id = R.id.nextButton
        val nextButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.nextButton)
        if (nextButton != null) {
            id = R.id.pageIndicatorView
            val pageIndicatorView = ViewBindings.findChildViewById<PageIndicatorView>(view, R.id.pageIndicatorView)
            if (pageIndicatorView != null) {
                id = R.id.pager
                val pager = ViewBindings.findChildViewById<CustomViewPager>(view, R.id.pager)
                if (pager != null) {
                    // The cast assumes the layout root is a LinearLayout; any other root fails
                    // here with a ClassCastException, not with the missing-view message.
                    val root = view as LinearLayout
                    binding = OnboardingPagerBinding(root, nextButton, pageIndicatorView, pager)
                    setContentView(root)

                    binding.buttonNext.setOnClickListener(ClickDispatcher(this))
                    binding.viewPager.addOnPageChangeListener(OnboardingPageListener(this))

                    pagerAdapter = OnboardingPagerAdapter(viewModel)
                    binding.viewPager.adapter = pagerAdapter
                    // The entries are assigned after the adapter is attached to the pager, so the
                    // notifyDataSetChanged call below is what makes the pager pick them up.
                    pagerAdapter.infos = OnboardingInfo.onboarding(this, -1)
                    pagerAdapter.notifyDataSetChanged()
                    // Returning here is the only way past the throw; every null lookup falls
                    // through to it.
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A true result advances the pager one page. On either outcome the next button is enabled
        // again.
        if (PermissionChecker.onRequestPermissionsResult(this, requestCode, permissions, grantResults)) {
            binding.viewPager.currentItem += 1
            binding.buttonNext.isEnabled = true
        } else {
            binding.buttonNext.isEnabled = true
            // Permission denied: ask whether to skip the location step
            AlertDialog.Builder(this).run {
                setTitle(R.string.onboarding_skip_location_permission_title)
                setMessage(R.string.onboarding_skip_location_permission_message)
                setPositiveButton(
                    R.string.imsure,
                    DialogClickListener(binding)
                )
                setNegativeButton(
                    R.string.onboarding_cancel,
                    DismissOnboardingDialogListener.INSTANCE
                )
                create()
            }.show()
        }
    }

    override fun onResume() {
        super.onResume()
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary);

    }

    override fun onStop() {
        super.onStop()
        // Passing null removes every pending callback and message on this handler, so nothing
        // still queued runs after the activity stops.
        handler.removeCallbacksAndMessages(null)
    }

    override fun getPageName(): String {
        return "OnBoardingPage"

    }
}
