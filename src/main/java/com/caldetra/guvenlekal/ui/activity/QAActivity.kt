/*
 * Hosts a fragment container layout, titles its navigation bar with the app name string and sets
 * up the toolbar, with no logic of its own.
 */
package com.caldetra.guvenlekal.ui.activity

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.FragmentHostBinding
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class QAActivity : Hilt_QAActivity() {

    lateinit var binding: FragmentHostBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentHostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.includedBinding.navbarTitle.text = getString(R.string.app_name)
        setupToolbar()

    }
}
