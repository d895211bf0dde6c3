/*
 * Immutable error payload where entityName, errorKey and message may be null, and status is
 * numeric.
 */
package com.caldetra.guvenlekal.valradex.api.exception

data class ErrorMessage(
    val entityName: String?,
    val errorKey: String?,
    val type: String,
    val title: String,
    val status: Int,
    val message: String?,
    val params: String,
)
