/*
 * Holds one breach's location text and coordinates; strings are nullable despite empty defaults.
 */
package com.caldetra.guvenlekal.data.model

data class BreachData(
    val address: String? = "",
    val description: String? = "",
    val storeName: String? = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
