/*
 * Groups four answer strings with the id of the questionnaire answered.
 */
package com.caldetra.guvenlekal.data.model.qa

data class SubmitQAResult(
    val a1: String,
    val a2: String,
    val a3: String,
    val a4: String,
    val qaId: String
)
