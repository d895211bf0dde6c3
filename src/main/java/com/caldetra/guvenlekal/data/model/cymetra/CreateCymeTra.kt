/*
 * Creation payload in which Gson writes expirationDate and childTCKN under snake_case keys; both
 * are nullable, and childTCKN defaults to null.
 */
package com.caldetra.guvenlekal.data.model.cymetra

import com.google.gson.annotations.SerializedName

data class CreateCymeTra(
    @SerializedName("expiration_date")
    val expirationDate: String?,
    val description: String,
    @SerializedName("child_tckn")
    val childTCKN: String? = null
)
