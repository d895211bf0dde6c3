/*
 * Holds a question's id, text and a mutable list of its answers.
 */
package com.caldetra.guvenlekal.data.model.qa

data class QAQuestion(
    val id: String,
    val text: String,
    val answers: ArrayList<QAAnswer>
)
