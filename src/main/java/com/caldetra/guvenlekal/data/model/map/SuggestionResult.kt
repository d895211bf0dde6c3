package com.caldetra.guvenlekal.data.model.map

import com.google.gson.annotations.SerializedName

/**
 * A place offered while the user types a search; toString gives the text the suggestion list shows.
 */
data class SuggestionResult(
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("latitude")
    val latitude: Double = 0.0,
    @SerializedName("longitude")
    val longitude: Double = 0.0
) {
    override fun toString(): String = name.orEmpty()
}
