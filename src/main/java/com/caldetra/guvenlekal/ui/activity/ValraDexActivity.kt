/*
 * Hosts fragments inside a single frame under a toolbar that acts as the action bar with an up
 * arrow. onCreate binds the frame and toolbar from activity_social_distance and places a
 * QRListFragment in the frame. Both helpers swap fragments with fade animations, push a back-stack
 * entry and tag the fragment with its class name. replaceFragment also names that entry, while
 * showFragment leaves it unnamed. The up arrow goes through the same back handling, which closes
 * the activity once no fragment is left.
 */
package com.caldetra.guvenlekal.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.binding3.FragmentContainerBinding
import app.binding3.ToolbarContentBinding
import app.ui.BaseFragment
import com.caldetra.guvenlekal.valradex.ui.feature.qr.list.QRListFragment
import dagger.hilt.android.AndroidEntryPoint
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class ValraDexActivity : Hilt_ValraDexActivity() {
    // view
    private lateinit var binding: FragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_social_distance, null, false)
        // Look up the required child views; the first missing one is reported by its resource name
        var missingId = R.id.frame
        val frame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame)
        if (frame != null) {
            missingId = R.id.toolbarCoordinator
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbarCoordinator)
            if (toolbarView != null) {
                val toolbarBinding = ToolbarContentBinding.bind(toolbarView)
                binding = FragmentContainerBinding(view as ConstraintLayout, frame, toolbarBinding)
                setContentView(binding.root)
                // The toolbar comes from the included ToolbarContentBinding; once it is the
                // support action bar, supportActionBar is non-null for the two calls below.
                setSupportActionBar(binding.toolbar.toolbar)
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                supportActionBar!!.setDisplayShowHomeEnabled(true)
                // The first fragment is also pushed onto the back stack, so the first back press
                // pops it and leaves the frame empty.
                replaceFragment(QRListFragment())
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun replaceFragment(fragment: Fragment) {
        // The four animations are the enter, exit, pop-enter and pop-exit transitions, so going
        // back also fades. commit() schedules the transaction rather than running it immediately.
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.fade_in, R.anim.fade_out,
                R.anim.fade_in, R.anim.fade_out
            )
            // The entry name and the fragment tag are the same simple class name, for example
            // QRListFragment, so the entry can be popped by name and the fragment found by tag.
            addToBackStack(fragment::class.java.simpleName)
            replace(
                R.id.frame, fragment,
                fragment::class.java.simpleName
            )

        }.commit()
    }

    fun showFragment(baseFragment: BaseFragment) {
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.fade_in, R.anim.fade_out,
                R.anim.fade_in, R.anim.fade_out
            )
            replace(
                R.id.frame,
                baseFragment,
                baseFragment::class.java.simpleName
            )
            // An unnamed entry can only be popped in order, not by name.
            addToBackStack(null)
        }.commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This check runs after the default back handling. When the popped entry was the last one,
        // no fragments remain and the activity finishes instead of showing an empty frame.
        if (supportFragmentManager.fragments.isEmpty()) {
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow reuses the back logic, and returning true reports that navigation was
        // handled.
        onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The toolbar shows the items of menu_empty_space, and the superclass result decides
        // whether the menu is displayed.
        menuInflater.inflate(R.menu.menu_empty_space, menu)
        return super.onCreateOptionsMenu(menu)
    }
}
