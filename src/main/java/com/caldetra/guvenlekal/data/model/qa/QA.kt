/*
 * Holds one questionnaire: its id, active flag, date text and ordered questions.
 */
package com.caldetra.guvenlekal.data.model.qa

data class QA(
    val id: String,
    val active: Boolean,
    val date: String,
    val questions: List<QAQuestion>
)
