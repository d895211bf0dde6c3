package com.caldetra.guvenlekal.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import app.binding3.ContainerBinding2
import app.ui.MernisCheckFragment
import app.ui.util.showFragmentDialog
import com.caldetra.guvenlekal.data.model.UserContext
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tr.gov.saglik.hayatevesigar.R

/**
 * Identity check on its own screen: hosts MernisCheckFragment and closes once the check has
 * passed.
 */
@AndroidEntryPoint
class MernisCheckActivity : Hilt_MernisCheckActivity() {

    @Inject
    lateinit var userContext: UserContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val containerBinding = ContainerBinding2.inflate(layoutInflater)
        setContentView(containerBinding.root)
        setupToolbar()

        // The same request key is given to the fragment and to the listener below.
        val checkFragment = MernisCheckFragment.newInstance("MernisCheckFragmentRequestKey")
        supportFragmentManager.beginTransaction().replace(R.id.fLayoutContainer, checkFragment, null).commit()
        showFragmentDialog(checkFragment, "MernisCheckFragmentRequestKey", { result: Bundle ->
            // Only RESULT_OK closes the screen; otherwise the check stays on screen.
            if (result.getInt("FragmentResult") == Activity.RESULT_OK) {
                finish()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_empty_space, menu)
        return super.onCreateOptionsMenu(menu)
    }
}
