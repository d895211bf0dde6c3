/*
 * Describes a contact to remove by its type, a description and an id hash.
 */
package com.caldetra.guvenlekal.data.model.user

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

data class RemoveContactRequest(
    @ContactType val contactType: String,
    val description:String,
    val idHash:String,
){
    /**
     * SOURCE retention keeps this marker out of compiled output, so nothing at runtime limits
     * contactType to the two constants below.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ContactType{
        companion object{
            const val VerifiedContactType = "VERIFIED"
            const val UnVerifiedContactType = "UNVERIFIED"
        }
    }
}
