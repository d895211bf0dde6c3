/*
 * Immutable data class holding three non-null strings: contact type, description and idHash.
 */
package com.caldetra.guvenlekal.data.model.user

data class RemoveContactResponse(
    val contactType: String,
    val description: String,
    val idHash: String
)
