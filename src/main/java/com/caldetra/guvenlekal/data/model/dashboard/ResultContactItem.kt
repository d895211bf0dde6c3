/*
 * Maps one contact lookup result from JSON into a hashed identifier and a list of touched
 * contacts, both nullable.
 */
package com.caldetra.guvenlekal.data.model.dashboard

import com.google.gson.annotations.SerializedName

data class ResultContactItem(
    @SerializedName("TcknHash") val tcknHash: String?,
    @SerializedName("Temaslilar") val touches: ArrayList<ResultContactTouchedItem>?
)
