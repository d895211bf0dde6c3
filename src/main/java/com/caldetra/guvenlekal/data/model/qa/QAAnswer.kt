/*
 * Holds one selectable answer with its id, position index and display text.
 */
package com.caldetra.guvenlekal.data.model.qa

data class QAAnswer(
    val id: String,
    val index: Int,
    val text: String
)
