/*
 * Request body with three boolean flags for the immunity, vaccine and test-result statuses, plus
 * an optional child identity number that defaults to null.
 */
package com.caldetra.guvenlekal.data.model.cymetra

data class ChangeSharePrefsRequest(
    val shareImmunityStatus: Boolean,
    val shareVaccineStatus: Boolean,
    val shareTestResult: Boolean,
    val childIdentityNumber: String? = null
)
