/*
 * Lists the states a breach can be in; BreachDetail defaults to NONE.
 */
package com.caldetra.guvenlekal.data.model

enum class BreachStatus {
    NONE,
    UNDER_CONSIDERATION,
    IN_PROCESS,
    INSPECTION_DONE,
}
