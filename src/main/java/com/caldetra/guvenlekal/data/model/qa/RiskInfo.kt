/*
 * Carries a risk message and whether risk information was already submitted.
 */
package com.caldetra.guvenlekal.data.model.qa

data class RiskInfo(
    val message: String,
    val riskInfoSubmitted: Boolean
)
