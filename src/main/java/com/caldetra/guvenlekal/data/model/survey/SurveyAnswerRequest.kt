/*
 * Request body that sends survey answers, whose list may hold null entries, with the assignment
 * and survey identifiers; Gson uses the annotated keys.
 */
package com.caldetra.guvenlekal.data.model.survey

import com.google.gson.annotations.SerializedName

data class SurveyAnswerRequest(
    @SerializedName("answers") val answers: List<SurveyQuestionAnswer?>,
    @SerializedName("assignmentId") val assignmentId: String,
    @SerializedName("surveyId") val surveyId: String
)
