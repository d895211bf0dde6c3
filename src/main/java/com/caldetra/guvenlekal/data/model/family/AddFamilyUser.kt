/*
 * Holds an invited phone number, a relation name, and whether owner health info is allowed.
 */
package com.caldetra.guvenlekal.data.model.family

data class AddFamilyUser(
    val invitedUserPhone: String,
    val ownerHealthInfoAllowed: Boolean,
    val relationName: String
)
