/*
 * Pairs a relation id with a boolean sharing status for an update.
 */
package com.caldetra.guvenlekal.data.model.family

data class UpdateShare(
    val relationId: String,
    val status: Boolean
)
