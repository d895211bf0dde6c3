/*
 * Holds birth year, passport country code, passport number and surname for a check.
 */
package com.caldetra.guvenlekal.data.model.user

data class MRZCheckData(
    val birthYear: Int,
    val passportCountryCode: String,
    val passportNumber: String,
    val surname: String,
)
