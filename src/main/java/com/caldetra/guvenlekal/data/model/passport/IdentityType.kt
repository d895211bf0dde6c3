/*
 * Source-retained string typedef limiting annotated values to the two identity document constants;
 * lint checks them, and nothing remains at runtime.
 */
package com.caldetra.guvenlekal.data.model.passport

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(IdentityType.PASSPORT, IdentityType.IDENTITY_CARD)
annotation class IdentityType {
    companion object {
        const val PASSPORT = "PASSPORT"
        const val IDENTITY_CARD = "IDENTITY_CARD"
    }
}
