/*
 * Source-retained annotation that groups status string constants; the compiler discards the
 * annotation itself, but the constants stay usable.
 */
package com.caldetra.guvenlekal.data.model.recognition

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class VerificationStatus {
    companion object {
        const val VALIDATED = "VALIDATED"
        const val AWAY_FROM_HOME = "AWAY_FROM_HOME"
    }
}
