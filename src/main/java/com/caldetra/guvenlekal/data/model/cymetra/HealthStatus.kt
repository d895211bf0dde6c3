/*
 * Two health states, each mapped by getTitleRes to its title string resource.
 */
package com.caldetra.guvenlekal.data.model.cymetra

import tr.gov.saglik.hayatevesigar.R

enum class HealthStatus {
    RISKLESS,
    RISKY;

    fun getTitleRes(): Int = when (this) {

        RISKLESS -> R.string.riskless
        RISKY -> R.string.risky

    }
}
