/*
 * Gson model carrying an exist flag and an identity type from the server.
 */
package com.caldetra.guvenlekal.data.model.passport

import com.google.gson.annotations.SerializedName

data class VaccineInfoExistsResponse(
    @SerializedName("exist")
    val exist: Boolean = false,
    @SerializedName("identityType")
    val identityType: String? = null
)
