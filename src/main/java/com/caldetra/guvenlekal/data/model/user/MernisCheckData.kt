/*
 * Holds identity fields for a check; the serial number's last four digits may be null.
 */
package com.caldetra.guvenlekal.data.model.user

data class MernisCheckData(
    val tc: String,
    val fatherName: String,
    val birthYear: Int,
    val serialNumberLast4Digit: String?,
)
