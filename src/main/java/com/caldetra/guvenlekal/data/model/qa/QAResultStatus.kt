/*
 * Lists the possible outcome statuses; Kotlin's valueOf throws on unmatched names.
 */
package com.caldetra.guvenlekal.data.model.qa

enum class QAResultStatus {
    UNKNOWN, DEATH, INTUBATED, HOME_ISO, RECOVERED, PATIENT, RISKY, HEALTHY, WARNING, CAUTION
}
