/*
 * Shows a full-screen message whose title is the remote config string under maintenance_text, and
 * ignores Back so the user stays on this screen.
 */
package com.caldetra.guvenlekal.ui.activity

import android.os.Bundle


import config.RemoteConfig

import dagger.hilt.android.AndroidEntryPoint

import app.binding3.LottieMessageBinding

@AndroidEntryPoint
class MaintenanceActivity : Hilt_MaintenanceActivity() {

    private lateinit var binding: LottieMessageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LottieMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val text = RemoteConfig.getConfig().getString("maintenance_text")
        binding.messageTitle.text = text
    }

    /**
     * The empty body neither finishes nor leaves the activity.
     */
    override fun onBackPressed() {
        // Disable back button
    }
}
