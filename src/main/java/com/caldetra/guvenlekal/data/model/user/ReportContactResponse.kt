/*
 * Carries the same nine contact fields as the request model, but every one is a non-null,
 * read-only string.
 */
package com.caldetra.guvenlekal.data.model.user

data class ReportContactResponse(
    val address: String,
    val birthdate: String,
    val contactDate: String,
    val countryCode: String,
    val firstname: String,
    val identityNumber: String,
    val identityType: String,
    val lastname: String,
    val phone: String
)
