/*
 * Holds display texts for the vaccine status, recovered and last negative checks, each with True,
 * False and Null variants in Tr and En forms, plus the lastNegativeDateShowStatus flag.
 */
package com.caldetra.guvenlekal.data.model.cymetra

/**
 * All nineteen properties are non-null vals with no defaults, so every text and the flag must be
 * supplied when an instance is built.
 */
data class CymeTraCheckTexts(
    val vaccineStatusTextTrueTr: String,
    val vaccineStatusTextFalseTr: String,
    val vaccineStatusTextTrueEn: String,
    val vaccineStatusTextFalseEn: String,
    val recoveredTextTrueTr: String,
    val recoveredTextFalseTr: String,
    val recoveredTextTrueEn: String,
    val recoveredTextFalseEn: String,
    val lastNegativeTextTrueTr: String,
    val lastNegativeTextFalseTr: String,
    val lastNegativeTextTrueEn: String,
    val lastNegativeTextFalseEn: String,
    val lastNegativeDateShowStatus: Boolean,
    val vaccineStatusTextNullTr: String,
    val vaccineStatusTextNullEn: String,
    val recoveredTextNullTr: String,
    val recoveredTextNullEn: String,
    val lastNegativeTextNullTr: String,
    val lastNegativeTextNullEn: String
)
