package com.caldetra.guvenlekal.data.model.map

import com.google.gson.annotations.SerializedName

/**
 * One location fix sent to the pulse endpoint.
 */
data class PulseData(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
)
