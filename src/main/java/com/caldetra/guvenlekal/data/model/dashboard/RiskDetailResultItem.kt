/*
 * Generic envelope for one response section: Gson fills result with type T, taken from the generic
 * type of the field that declares the envelope.
 */
package com.caldetra.guvenlekal.data.model.dashboard

import com.google.gson.annotations.SerializedName

data class RiskDetailResultItem<T>(
    @SerializedName("State")
    val state: Int,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Result")
    val result: T?,
    @SerializedName("ServerIP")
    val serverIP: String?
)
