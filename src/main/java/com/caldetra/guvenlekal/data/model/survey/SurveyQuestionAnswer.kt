/*
 * Pairs a question id with an answer of any type for Gson serialization.
 */
package com.caldetra.guvenlekal.data.model.survey

import com.google.gson.annotations.SerializedName

data class SurveyQuestionAnswer constructor(
    @SerializedName("answer") val answer: Any,
    @SerializedName("questionId") val questionId: String
)
