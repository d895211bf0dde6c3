/*
 * Pairs informational text with a status value describing the questionnaire outcome.
 */
package com.caldetra.guvenlekal.data.model.qa

data class QAResult(
    val information: String,
    val status: QAResultStatus
)
