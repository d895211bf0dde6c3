/*
 * Holds two groups of counts with suffixes 1, 7 and 14, plus risk fields.
 */
package com.caldetra.guvenlekal.data.model

/**
 * showRisk and risk are nullable but default to false and 0.
 */
data class BleSummary(
    val valraDexBreach1: Int,
    val valraDexBreach7: Int,
    val valraDexBreach14: Int,
    val infectedBeamContact1: Int,
    val infectedBeamContact7: Int,
    val infectedBeamContact14: Int,
    val showRisk: Boolean? = false,
    val risk: Int? = 0
)
