/*
 * Hosts one fragment at a time in the shared container and chooses the first one from the injected
 * user's mernisChecked flag. A checked user gets a FinishableFragment; otherwise
 * MernisCheckFragment is shown. addFragment replaces whatever is in the container and adds no
 * back-stack entry, so back presses leave the activity rather than returning to an earlier step.
 */
package com.caldetra.guvenlekal.ui.fragment.mask

import android.os.Bundle
import app.binding3.ActivitySimpleMapsBinding
import app.ui.BaseFragment
import app.ui.MernisCheckFragment
import com.caldetra.guvenlekal.data.model.UserContext
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.common.FinishableFragment
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class MaskRequestContainerActivity : Hilt_MaskRequestContainerActivity() {


    @Inject
    lateinit var userContext: UserContext

    lateinit var binding: ActivitySimpleMapsBinding

    fun showFirstFragment() {
        addFragment(FinishableFragment())
    }

    fun addFragment(fragment: BaseFragment) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, fragment, fragment.javaClass.simpleName)
                .commit()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySimpleMapsBinding
                .inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.navbarTitle.text = getString(R.string.app_name)
        setupToolbar()

        // Only on first creation; after recreation the fragment manager restores the current
        // fragment.
        if (savedInstanceState == null) {
            if (userContext.user.mernisChecked) {
                showFirstFragment()
            } else {
                addFragment(MernisCheckFragment.newInstance())
            }
        }
    }


}
