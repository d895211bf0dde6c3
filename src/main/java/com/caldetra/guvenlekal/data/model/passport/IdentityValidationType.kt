/*
 * Source-only string typedef whose four constants name how an identity was validated; the
 * annotation is dropped after compilation and only guides lint checks.
 */
package com.caldetra.guvenlekal.data.model.passport

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(IdentityValidationType.MERNIS, IdentityValidationType.MRZ, IdentityValidationType.EGM, IdentityValidationType.MANUEL)
annotation class IdentityValidationType {
    companion object {
        const val MERNIS = "MERNIS"
        const val MRZ = "MRZ"
        const val EGM = "EGM"
        const val MANUEL = "MANUEL"
    }
}
