/*
 * Wraps a phone number that Gson reads and writes under the JSON key phone.
 */
package com.caldetra.guvenlekal.data.model

import com.google.gson.annotations.SerializedName

data class OTPNumber(
    @SerializedName("phone")
    val phone: String
)
