/*
 * Wraps a list of any element type under one data property.
 */
package com.caldetra.guvenlekal.valradex.api.response

data class ListResponse<T>(
    val data: List<T>
)
