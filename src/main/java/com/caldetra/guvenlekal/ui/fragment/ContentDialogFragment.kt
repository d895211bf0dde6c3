package com.caldetra.guvenlekal.ui.fragment

/** The wristband screens' name for the app's message dialog (its message view is R.id.tvText). */
typealias ContentDialogFragment = app.ui.InfoMessageDialog
