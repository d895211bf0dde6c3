package com.caldetra.guvenlekal.ui.activity

// No-op callback.
val idleAction: () -> Unit = {}
