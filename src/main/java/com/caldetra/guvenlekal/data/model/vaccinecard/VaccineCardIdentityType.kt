/*
 * Source-only annotation grouping int identity-document codes; its companion defines the ID card
 * and passport values.
 */
package com.caldetra.guvenlekal.data.model.vaccinecard

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class VaccineCardIdentityType{
    companion object{
        const val IdCard: Int = 1
        const val Passport: Int = 2

    }
}
