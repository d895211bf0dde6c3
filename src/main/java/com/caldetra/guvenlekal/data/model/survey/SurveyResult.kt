/*
 * Holds one assigned survey and its questions as parsed by Gson, and can travel between Android
 * components as a Parcelable stored under a fixed bundle key.
 */
package com.caldetra.guvenlekal.data.model.survey

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only surveryId, isMandatory and assignmentId are non-nullable; questionList is a var, so it can
 * be replaced after parsing.
 */
@Parcelize
data class SurveyResult(
    @SerializedName("surveyId")
    val surveryId: String,

    @SerializedName("name")
    val name: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("mandatory")
    val isMandatory: Boolean,

    @SerializedName("assignedAt")
    val assignedDate: String?,

    @SerializedName("assignmentId")
    val assignmentId: String,

    @SerializedName("deadline")
    val deadlineHour: Int?,

    @SerializedName("questions")
    var questionList: ArrayList<SurveyQuestion>?
) : Parcelable {
    companion object {
        /**
         * Bundle key under which a SurveyResult is stored and read back.
         */
        const val BundleKey = "SurveyResult"
    }
}
