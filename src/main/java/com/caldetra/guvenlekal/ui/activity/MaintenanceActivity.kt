package com.caldetra.guvenlekal.ui.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import config.RemoteConfig

import dagger.hilt.android.AndroidEntryPoint

import tr.gov.saglik.hayatevesigar.databinding.ActivityMaintenanceBinding

@AndroidEntryPoint
class MaintenanceActivity : Hilt_MaintenanceActivity() {

    private lateinit var binding: ActivityMaintenanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaintenanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Whatever the remote config returns for "maintenance_text" is shown unchanged.
        val text = RemoteConfig.getConfig().getString("maintenance_text")
        binding.maintenanceDescription.text = text
    }

    /**
     * The empty override keeps the user on this screen; back does nothing.
     */
    override fun onBackPressed() {
        // Disable back button
    }
}
