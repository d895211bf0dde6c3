/*
 * Hosts the passport screens in one container and chooses the fragment from the injected user
 * context. A user that exists and has mernisChecked set gets PassportInfoFragment straight away.
 * Otherwise a MernisCheckFragment is placed in the container, and a result listener under a shared
 * request key checks the user again once it reports RESULT_OK. showFragment replaces whatever is
 * in fLayoutContainer, so each call swaps the visible fragment.
 */
package com.caldetra.guvenlekal.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.binding3.ContainerBinding2
import com.caldetra.guvenlekal.data.model.UserContext
import com.caldetra.guvenlekal.viewmodel.PassportInfoVM
import dagger.hilt.android.AndroidEntryPoint
import app.ui.MernisCheckFragment
import app.ui.PassportInfoFragment
import javax.inject.Inject
import tr.gov.saglik.hayatevesigar.R
import app.ui.util.showFragmentDialog

@AndroidEntryPoint
class PassportListActivity : Hilt_PassportListActivity() {

    private val viewModel by viewModels<PassportInfoVM>()

    @Inject
    lateinit var userContext: UserContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val containerBinding = ContainerBinding2.inflate(layoutInflater)
        setContentView(containerBinding.root)

        registerViewModel(viewModel)
        viewModel.activity = this
        setupToolbar()

        // A null user is treated as unchecked and takes the else branch.
        if (userContext.user != null && userContext.user!!.mernisChecked)
            showFragment(PassportInfoFragment())
        else {
            // This request key must match the one passed to showFragmentDialog below, or the
            // result is never delivered.
            val checkFragment = MernisCheckFragment.newInstance("MernisCheckFragmentRequestKey")
            showFragment(checkFragment)
            showFragmentDialog(
                checkFragment,
                "MernisCheckFragmentRequestKey",
                { it: Bundle ->
                    if (it.getInt("FragmentResult") == Activity.RESULT_OK) {
                        if (userContext.user != null && userContext.user!!.mernisChecked)
                            showFragment(PassportInfoFragment())
                        else finish()
                    }
                }
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_empty_space, menu)
        return super.onCreateOptionsMenu(menu)
    }

    fun showFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fLayoutContainer, fragment, null)
        // replace removes any fragment already in the container. commit schedules the transaction
        // rather than running it immediately.
        fragmentTransaction.commit()
    }


}
