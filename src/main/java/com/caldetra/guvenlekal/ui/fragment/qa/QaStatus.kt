/*
 * Three status values, ordered HEALTHY, CAUTION, WARNING (ordinals 0 to 2).
 */
package com.caldetra.guvenlekal.ui.fragment.qa

enum class QaStatus {
    HEALTHY, CAUTION, WARNING;
}
