/*
 * Defines four integer answer states, numbered zero to three; with SOURCE retention, the
 * annotation itself is discarded at compile time.
 */
package com.caldetra.guvenlekal.data.model.survey

@Retention(AnnotationRetention.SOURCE)
annotation class SurveyAnswerStatus {
    companion object {
        const val NotAnswered = 0
        const val Answered = 1
        const val ForceAnswer = 2
        const val Error = 3
    }
}
