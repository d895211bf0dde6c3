/*
 * Describes one answer choice of a survey question, which Gson fills from JSON and Android can
 * pass as a Parcelable.
 */
package com.caldetra.guvenlekal.data.model.survey

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SurveyQuestionChoice(
    @SerializedName("id")
    val id: String,

    @SerializedName("choice")
    val choice: String,

    val nextQuestionOrder: List<Int>?,

    var nextQuestion: MutableList<SurveyQuestion>? = null,

    @Transient
    var isChecked: Boolean = false
): Parcelable
