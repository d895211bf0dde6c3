/*
 * Lists a user's health status and turns it into display text from string resources.
 */
package com.caldetra.guvenlekal.data.model.user

import android.content.Context

import tr.gov.saglik.hayatevesigar.R

enum class UserHealthStatus {
    UNKNOWN,
    RISKY,
    RISKLESS,
    OTHER;

    /**
     * UNKNOWN and OTHER both show as "-".
     */
    fun toString(context: Context) = when (this) {
        RISKY -> context.getString(R.string.risky)
        RISKLESS -> context.getString(R.string.riskless2)
        else -> "-"
    }

}
