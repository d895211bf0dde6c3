/*
 * Holds the result for one submitted answer: a required valid flag plus an optional question id
 * and error text, with Gson naming the JSON keys and Parcelize supplying parceling.
 */
package com.caldetra.guvenlekal.data.model.survey

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SurveyAnswerResponse(
    @SerializedName("errorMessage") var errorMessage: String? = null,
    @SerializedName("questionId") var questionId: String? = null,
    @SerializedName("valid") var isValid: Boolean
) : Parcelable
