/*
 * Models one survey question parsed by Gson, where the JSON keys "kind" and "mandatory" fill
 * widgetType and isMandatory, together with mutable answer state set while the user responds.
 * Because the class is Parcelable, the question and its current answers can be passed in a Bundle
 * under BundleKey.
 */
package com.caldetra.guvenlekal.data.model.survey

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SurveyQuestion constructor(
    val id: String,
    val question: String,
    val order: Int = 0,
    val min: Long = 0L,
    val max: Long = 0L,
    @SerializedName("kind") val widgetType: String,
    @SerializedName("mandatory") val isMandatory: Boolean,
    val choices: ArrayList<SurveyQuestionChoice>?,
    val nextQuestionOrderOnYes: List<Int>?,
    val nextQuestionOrderOnNo: List<Int>?,

    var nextYesQuestion: MutableList<SurveyQuestion>? = null,
    var nextNoQuestion: MutableList<SurveyQuestion>? = null,
    var answerStatus: Int = 0,
    var answerStatusErrorText: String? = null,
    var answerBool: Boolean = false,
    var answerText: String? = null,
    var screenPosition: Int = -1,
    var calendar: Calendar? = null
) : Parcelable {
    companion object {
        const val BundleKey = "SurveyQuestion"
    }

    // Child questions carry a negative order
    val isChildQuestion: Boolean get() = this.order < 0

    /**
     * Resets the answer fields to their defaults and unchecks every choice, while screenPosition,
     * answerStatusErrorText and the linked yes/no question lists keep their values.
     */
    fun clearData() {
        this.answerBool = false
        this.answerText = null
        this.answerStatus = 0
        this.choices?.forEach { choice ->
            choice.isChecked = false
        }
        this.calendar = null
    }
}
