/*
 * Enrollment result whose success and speech-match flags default to false, with an optional
 * transaction id.
 */
package com.caldetra.guvenlekal.data.model.voice

data class EnrollResponse(
    val speechIsMatched: Boolean = false,

    val succeed: Boolean = false,

    val transactionId: String? = null
)
