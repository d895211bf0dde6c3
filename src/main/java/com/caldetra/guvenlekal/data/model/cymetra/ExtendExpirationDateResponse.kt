/*
 * Response whose snake_case property names match the JSON keys directly, so it needs no
 * @SerializedName.
 */
package com.caldetra.guvenlekal.data.model.cymetra

import java.util.Date

data class ExtendExpirationDateResponse(
    val expiration_date: Date,
    val hes_code: String
)
