/*
 * Header entry pairing a title with an integer order value.
 */
package com.caldetra.guvenlekal.data.model

data class DynamicStatisticHeader(
    val order: Int,
    val title: String
)
