/*
 * Shows the CymeTra settings fragment in fLayoutContainer for a user whose MERNIS check has
 * passed. It follows the same gating as the query screen: a checked user sees the settings at
 * once, otherwise MernisCheckFragment is shown and its result callback either swaps in the
 * settings or finishes. The layout comes from a generated binding, and the shared view model
 * receives this activity before any fragment is shown.
 */
package com.caldetra.guvenlekal.ui.activity.cymetra

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.caldetra.guvenlekal.data.model.UserContext
import com.caldetra.guvenlekal.viewmodel.CymeTraViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.ContainerBinding2
import app.ui.MernisCheckFragment
import javax.inject.Inject
import app.cymetra.ui.CymeTraSettingsFragment
import tr.gov.saglik.hayatevesigar.R
import app.ui.util.showFragmentDialog

@AndroidEntryPoint
class CymeTraSettingsActivity : Hilt_CymeTraSettingsActivity() {

	@Inject
	lateinit var userContext: UserContext

	/**
	 * Scoped to this activity, so fragments asking for the activity's view model share this
	 * instance.
	 */
	private val viewModel: CymeTraViewModel by viewModels()

	protected fun showFragment(fragment: Fragment) {
		supportFragmentManager.beginTransaction().replace(R.id.fLayoutContainer, fragment, null).commit()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(ContainerBinding2.inflate(layoutInflater).root)
		// Set before any fragment is shown, so the view model's activity reference is in place for
		// them.
		viewModel.activity = this
		setupToolbar()
		if (userContext.user != null && userContext.user.mernisChecked) {
			showFragment(CymeTraSettingsFragment())
		} else {
			val mernisFragment =
				MernisCheckFragment.newInstance(
						"MernisCheckFragmentRequestKey"
				)
			showFragment(mernisFragment)
			showFragmentDialog(
					mernisFragment,
					"MernisCheckFragmentRequestKey",
					{ it: Bundle ->
						if (it.getInt("FragmentResult") == Activity.RESULT_OK) {
							// An OK result alone is not enough; the user must now be marked as
							// checked, otherwise the activity finishes.
							if (userContext.user?.mernisChecked == true) {
								showFragment(CymeTraSettingsFragment())
							} else {
								finish()
							}
						}
					}
			)
		}
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_empty_space, menu)
		return super.onCreateOptionsMenu(menu)
	}
}
