/*
 * Data class of contact details in which address, country code and both names may be null, and
 * only lastname can be reassigned.
 */
package com.caldetra.guvenlekal.data.model.user

data class ReportContactRequest(
    val address: String?,
    val birthdate: String,
    val contactDate: String,
    val countryCode: String?,
    val firstname: String?,
    val identityNumber: String,
    val identityType: String,
    var lastname: String?,
    val phone: String
)
