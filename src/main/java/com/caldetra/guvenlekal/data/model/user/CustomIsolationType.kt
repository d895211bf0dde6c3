/*
 * Lists two isolation kinds and maps each one to a localized string resource.
 */
package com.caldetra.guvenlekal.data.model.user

import android.content.Context
import tr.gov.saglik.hayatevesigar.R

enum class CustomIsolationType {
    EDUCATION, TEST_CONDITIONAL;


    /**
     * The when has no else branch, so adding a constant will not compile until it gets a label.
     */
    fun toString(context: Context): String = when (this) {
        EDUCATION -> context.getString(R.string.education)
        TEST_CONDITIONAL -> context.getString(R.string.test_conditional)
    }
}
