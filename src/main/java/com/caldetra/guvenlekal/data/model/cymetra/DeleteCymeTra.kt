package com.caldetra.guvenlekal.data.model.cymetra

import com.google.gson.annotations.SerializedName

/**
 * Same wire shape as CheckCymeTra, kept as a separate request type.
 */
data class DeleteCymeTra(
    @SerializedName("hes_code")
    val cymeTra: String
)
