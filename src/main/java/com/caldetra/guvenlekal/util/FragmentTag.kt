package com.caldetra.guvenlekal.util

import androidx.fragment.app.Fragment

/** The tag a fragment is added and kept on the back stack under: its class name. */
val Fragment.fragmentTag: String
    get() = javaClass.name
