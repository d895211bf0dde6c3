/*
 * Hosts the code list screen for a signed-in user. onCreate binds the layout by hand and closes
 * the screen when UserContext has no user. On a fresh start it shows MernisCheckFragment or
 * CymeTraListFragment, chosen by user.mernisChecked. Once the list is shown, the view model's
 * loading LiveData drives showLockView. validateUser runs on every resume and reloads the list
 * with the current flagged value, as does a RESULT_OK for request 333. binding must be set before
 * any observer is attached, because showLockView reads it.
 */
package com.caldetra.guvenlekal.ui.activity.cymetra

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBindings
import com.caldetra.guvenlekal.data.model.UserContext
import com.caldetra.guvenlekal.ui.activity.WebViewActivity
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.GroupContentBinding
import app.binding3.ToolbarContentBinding
import app.cymetra.ui.CymeTraListFragment
import app.ui.MernisCheckFragment
import config.RemoteConfig
import tr.gov.saglik.hayatevesigar.R
import javax.inject.Inject

@AndroidEntryPoint
class CymeTraActivity : Hilt_CymeTraActivity() {

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    @Inject
    lateinit var userContext: UserContext

    lateinit var binding: GroupContentBinding

    private val cymeTraViewModel by viewModels<CymeTraViewModel>()

    /**
     * Exposes the activity-scoped view model created by viewModels; each read returns the same
     * instance.
     */
    val viewModel: CymeTraViewModel
        get() = cymeTraViewModel

    /**
     * Finishes the screen when the user is gone and reloads with the current flagged value for a
     * checked user; an unchecked user leaves the screen as it is.
     */
    private fun validateUser() {
        if (userContext.user == null) {
            finish()
        } else if (userContext.user!!.mernisChecked) {
            viewModel.refresh(viewModel.flagged)
        }
    }

    /**
     * Dims the screen and shows the progress over it while locked.
     */
    fun showLockView(lock: Boolean, message: String?) {
        // Only the group's visibility changes: true shows it and false removes it from layout with
        // GONE.
        binding.group.visibility = if (lock) View.VISIBLE else View.GONE
    }

    /**
     * Replaces whatever fragment is in fragmentContainer with a new list and ties the lock view to
     * loading; validate true also runs validateUser at once instead of waiting for the next
     * onResume.
     */
    fun showCymeTraFragment(validate: Boolean) {
        supportFragmentManager.commit {
            replace(R.id.fragmentContainer, CymeTraListFragment(), null)
        }
        // The observer is bound to this activity's lifecycle, so it is dropped when the activity
        // is destroyed.
        viewModel.loading.observe(this, {
            showLockView(it, null)
        })
        if (validate) {
            validateUser()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 333 with RESULT_OK reloads the list; other codes and results are
        // ignored here.
        when (requestCode) {
            333 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        viewModel.refresh(viewModel.flagged)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the views of activity_hes_code, failing on the first missing one
        val root = layoutInflater.inflate(R.layout.activity_hes_code, null, false)
        // Builds the exception thrown for an absent child, naming the resource of the missing ID.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val appbarLayout = ViewBindings.findChildViewById<View>(root, R.id.appbarLayout)
            ?: throw missingView(R.id.appbarLayout)
        val toolbarBinding = ToolbarContentBinding.bind(appbarLayout)
        val contentLoading = ViewBindings.findChildViewById<ContentLoadingProgressBar>(root, R.id.contentLoading)
            ?: throw missingView(R.id.contentLoading)
        val dimBackground = ViewBindings.findChildViewById<View>(root, R.id.dimBackground)
            ?: throw missingView(R.id.dimBackground)
        val fragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(root, R.id.fragmentContainer)
            ?: throw missingView(R.id.fragmentContainer)
        val loadingGroup = ViewBindings.findChildViewById<Group>(root, R.id.loadingGroup)
            ?: throw missingView(R.id.loadingGroup)
        // The cast requires the layout root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        val layout = root as ConstraintLayout
        binding = GroupContentBinding(
            layout,
            toolbarBinding,
            contentLoading,
            dimBackground,
            fragmentContainer,
            loadingGroup
        )
        setContentView(layout)

        // ADJUST_RESIZE shrinks the window while the soft keyboard is shown, so the content stays
        // above it.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Without a user nothing else is set up, including the toolbar.
        if (userContext.user == null) {
            finish()
            return
        }

        // On a fresh start validation is skipped because onResume follows onCreate and calls
        // validateUser. After recreation the fragment manager restores the previous fragment, so
        // none is replaced.
        if (savedInstanceState == null) {
            if (userContext.user!!.mernisChecked)
                showCymeTraFragment(false)
            else
                supportFragmentManager.commit {
                    replace(R.id.fragmentContainer, MernisCheckFragment.newInstance(), null)
                }
        } else if (userContext.user!!.mernisChecked) {
            // The restored code list still needs the lock view to follow the loading state.
            viewModel.loading.observe(this, {
                showLockView(it, null)
            })
        }

        setupToolbar()

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_hes_code, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only the info item is handled here; every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.info -> {
            RemoteConfig.getConfig().apply {
                // The info page URL comes from remote config key "cymeTraInfo" and opens in
                // WebViewActivity.
                val url = getString("cymeTraInfo")
                val intent = Intent(
                    this@CymeTraActivity,
                    WebViewActivity::class.java
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("title", "HES Kodu")
                    putExtra("link", url)
                }
                startActivity(intent)
            }

            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Rechecks the user on each resume: a cleared user closes the screen, and a checked user gets
     * a reload.
     */
    override fun onResume() {
        super.onResume()
        validateUser()
    }

}
