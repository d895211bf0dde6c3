/*
 * Shows the create screen without further logic. It inflates activity_hes_code_create and sets it
 * as content. requireNonNull throws with the message rootView for a null view, and a root that
 * isn't a ConstraintLayout fails the cast.
 */
package com.caldetra.guvenlekal.ui.activity.cymetra

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class CymeTraCreateActivity : Hilt_CymeTraCreateActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_hes_code_create, null, false)
        Objects.requireNonNull(view, "rootView")
        setContentView(view as ConstraintLayout)
    }
}
