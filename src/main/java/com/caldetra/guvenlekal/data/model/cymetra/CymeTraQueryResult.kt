/*
 * Gson target for a query response, mapping snake_case JSON keys onto properties through
 * @SerializedName.
 */
package com.caldetra.guvenlekal.data.model.cymetra

import com.google.gson.annotations.SerializedName

/**
 * Nullable fields such as the masked identity number and the immune, vaccinated and tested flags
 * take null when the response carries none, and both dates stay raw strings that are not parsed
 * here.
 */
data class CymeTraQueryResult(
    @SerializedName("expiration_date") val expirationDate: String,
    @SerializedName("current_health_status") val currentHealthStatus: HealthStatus,
    @SerializedName("masked_identity_number") val maskedIdentityNumber: String?,
    @SerializedName("masked_firstname") val maskedFirstName: String,
    @SerializedName("masked_lastname") val maskedLastName: String,
    @SerializedName("is_immune") val isImmune: Boolean?,
    @SerializedName("is_vaccinated") val isVaccinated: Boolean?,
    @SerializedName("eligible_text") val eligibleTest: String,
    @SerializedName("is_eligible") val isEligible: Boolean,
    @SerializedName("is_tested") val isTested: Boolean?,
    @SerializedName("last_negative_test_date") val lastNegativeTestDate: String?
)
