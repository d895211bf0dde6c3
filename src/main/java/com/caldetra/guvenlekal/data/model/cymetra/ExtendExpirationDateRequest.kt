/*
 * Request to extend one code's expiration, where the child identity and the number of extra days
 * are nullable.
 */
package com.caldetra.guvenlekal.data.model.cymetra

data class ExtendExpirationDateRequest(
    val childIdentityNumber: String?,
    val cymeTra: String,
    val plusExpirationDays: Int?
)
