/*
 * Pairs a breach status, which defaults to NONE, with nullable store and time strings.
 */
package com.caldetra.guvenlekal.data.model

data class BreachDetail(
    val status: BreachStatus = BreachStatus.NONE,
    val storeName: String?,
    val createdDate: String?,
    val inspectionTime: String?
)
