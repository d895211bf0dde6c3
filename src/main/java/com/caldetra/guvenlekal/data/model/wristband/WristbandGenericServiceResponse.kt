/*
 * Generic wrapper for service responses: Gson maps the capitalized JSON keys to a message, an
 * error flag, a payload of type T and metadata of type S.
 */
package com.caldetra.guvenlekal.data.model.wristband

import com.google.gson.annotations.SerializedName

open class WristbandGenericServiceResponse<T, S>(
    @SerializedName("Message")
    val message: String,
    @SerializedName("HasError")
    val hasError: Boolean,
    @SerializedName("Data")
    val data: T,
    @SerializedName("Meta")
    val meta: S
)
