/*
 * Source-only annotation grouping int card status codes: in progress, done and error, numbered 0
 * to 2.
 */
package com.caldetra.guvenlekal.data.model.vaccinecard

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class VaccineCardStatusType {
    companion object {
        const val INPROGRESS: Int = 0
        const val DONE: Int = 1
        const val ERROR: Int = 2
    }
}
