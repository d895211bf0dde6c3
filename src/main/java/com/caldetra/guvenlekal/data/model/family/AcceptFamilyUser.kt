/*
 * Holds a relation's id and name with a flag allowing the user's health info.
 */
package com.caldetra.guvenlekal.data.model.family

data class AcceptFamilyUser(
    val relationId: String,
    val relationName: String,
    val userHealthInfoAllowed: Boolean
)
