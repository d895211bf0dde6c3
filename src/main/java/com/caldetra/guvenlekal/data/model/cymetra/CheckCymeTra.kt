/*
 * Wraps a single code string, which Gson serializes under the JSON key hes_code.
 */
package com.caldetra.guvenlekal.data.model.cymetra

import com.google.gson.annotations.SerializedName

data class CheckCymeTra(
    @SerializedName("hes_code")
    val cymeTra: String
)
