/*
 * Shows a blocking update screen that cannot be left with the back button. onCreate builds a
 * LottieContentBinding from the required animation, description and button views, fills the text
 * from the remote config key force_push_text, and hands button clicks to a ClickHandler2 that
 * holds this activity.
 */
package com.caldetra.guvenlekal.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import config.RemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.LottieContentBinding
import dialog.ClickHandler2
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class ForceUpdateActivity : Hilt_ForceUpdateActivity() {

    /**
     * Leaves the body empty and skips super, so pressing back neither finishes nor leaves the
     * activity.
     */
    override fun onBackPressed() {
        // NOP
    }

    private lateinit var binding: LottieContentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent, and each required child is checked in turn,
        // failing on the first one that is missing.
        val view = layoutInflater.inflate(R.layout.activity_force_update, null, false)
        // Reports the first required child view that is absent from the layout.
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        )
        val animation =
            ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.forceUpdateAnimation)
                ?: throw missingView(R.id.forceUpdateAnimation)
        val description = ViewBindings.findChildViewById<TextView>(view, R.id.forceUpdateDescription)
            ?: throw missingView(R.id.forceUpdateDescription)
        val updateButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.updateButton)
            ?: throw missingView(R.id.updateButton)
        // Assumes the layout root is a ConstraintLayout; otherwise this throws ClassCastException.
        val root = view as ConstraintLayout
        binding = LottieContentBinding(root, animation, description, updateButton)
        setContentView(binding.root)

        // The text is read from RemoteConfig each time onCreate runs, so it shows whatever value
        // the config holds at that moment.
        binding.titleText.text = RemoteConfig
            .getConfig()
            .getString("force_push_text")

        // The click is delegated to ClickHandler2, which is given this activity.
        binding.actionButton.setOnClickListener(ClickHandler2(this))
    }
}
