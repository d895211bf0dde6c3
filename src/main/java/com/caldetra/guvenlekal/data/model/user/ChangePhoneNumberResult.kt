/*
 * Holds the new phone number along with a login value that may be null.
 */
package com.caldetra.guvenlekal.data.model.user

data class ChangePhoneNumberResult(
    val newPhone: String,
    val login: String?,
)
