/*
 * Holds passport details for one request; birthYear and identityValidationSource are the only
 * fields that cannot be null.
 */
package com.caldetra.guvenlekal.data.model.passport

data class AddPassportRequest(val birthYear: Int, val countryCode: String?, val identityValidationSource: String, val imageBase64: String? = null,
                              val lastName: String?, val passportNumber: String?)
