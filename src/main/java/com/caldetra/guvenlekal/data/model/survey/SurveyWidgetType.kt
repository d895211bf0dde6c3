/*
 * Collects the string codes for the kinds of survey question input.
 */
package com.caldetra.guvenlekal.data.model.survey

/**
 * With SOURCE retention the annotation is dropped at compile time, so only the constants remain.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class SurveyWidgetType {
    companion object {
        const val EditTextSurveyType = "TEXT"
        const val EditNumberSurveyType = "NUMBER"
        const val CheckBoxSurveyType = "CHOICES"
        const val BooleanSurveyType = "BOOLEAN"
        const val DateTimeSurveyType = "DATETIME"
        const val DateSurveyType = "DATE"
    }
}
