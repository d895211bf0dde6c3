/*
 * Holds only the id of the relation it refers to.
 */
package com.caldetra.guvenlekal.data.model.family

data class DeleteFamilyUser(
    val relationId: String
)
