/*
 * Shows the CymeTra query screen in flContainer, but only for a user whose MERNIS check has
 * passed. onCreate checks that the container and toolbar views exist, sets the layout as content,
 * then reads the injected UserContext. A checked user gets CymeTraQueryFragment at once. Otherwise
 * MernisCheckFragment is shown and handed to showFragmentDialog under a request key, whose
 * callback reads the result Bundle, checks the user again, and either swaps in the query fragment
 * or finishes.
 */
package com.caldetra.guvenlekal.ui.activity.cymetra

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.caldetra.guvenlekal.data.model.UserContext
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.ToolbarContentBinding
import app.ui.CymeTraQueryFragment
import app.ui.MernisCheckFragment
import javax.inject.Inject
import tr.gov.saglik.hayatevesigar.R
import app.ui.util.showFragmentDialog

@AndroidEntryPoint
class CymeTraQueryActivity : Hilt_CymeTraQueryActivity() {

    /**
     * Filled by Hilt during super.onCreate, so it is read only after that call.
     */
    @Inject
    lateinit var userContext: UserContext

    /**
     * replace without a back stack entry, so each call swaps out the previous fragment and Back
     * does not return to it.
     */
    protected fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.flContainer, fragment, null).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_hes_code_query, null, false)
        // Each required view is checked in turn; the last checked id is reported if one is missing
        var missingId = R.id.flContainer
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.flContainer) != null) {
            missingId = R.id.toolbarContainer
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbarContainer)
            if (toolbarView != null) {
                ToolbarContentBinding.bind(toolbarView)
                val root = view as LinearLayout
                setContentView(root)
                setupToolbar()
                // A null user or an unchecked user both take the MERNIS path.
                if (userContext.user != null && userContext.user.mernisChecked) {
                    showFragment(CymeTraQueryFragment())
                } else {
                    // This request key must match the one passed to showFragmentDialog below so
                    // the result reaches the callback.
                    val mernisFragment = MernisCheckFragment.newInstance("MernisCheckFragmentRequestKey")
                    showFragment(mernisFragment)
                    showFragmentDialog(mernisFragment, "MernisCheckFragmentRequestKey", { it: Bundle ->
                        if (it.getInt("FragmentResult") == Activity.RESULT_OK) {
                            // Checked again because the user context may have changed during the
                            // check; a result other than RESULT_OK leaves the screen as it is.
                            if (userContext.user?.mernisChecked == true) {
                                showFragment(CymeTraQueryFragment())
                            } else {
                                // An OK result with the user still unchecked closes the screen
                                // instead of showing the query.
                                finish()
                            }
                        }
                    })
                }
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Always the empty-space menu; this screen offers no actions.
        menuInflater.inflate(R.menu.menu_empty_space, menu)
        return super.onCreateOptionsMenu(menu)
    }

}
