/*
 * Latitude and longitude pair whose Gson names match the property names; both default to 0.0.
 */
package com.caldetra.guvenlekal.data.model

import com.google.gson.annotations.SerializedName

data class HomeLocation(
    @SerializedName("latitude")
    val latitude: Double = 0.0,
    @SerializedName("longitude")
    val longitude: Double = 0.0
)
