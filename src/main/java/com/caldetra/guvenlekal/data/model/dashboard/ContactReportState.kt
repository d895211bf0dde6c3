/*
 * Restricts an annotated Int to four contact report states, numbered 0 to 3, which lint checks at
 * compile time.
 */
package com.caldetra.guvenlekal.data.model.dashboard

import androidx.annotation.IntDef

@IntDef(
    ContactReportState.Deletable,
    ContactReportState.Inspecting,
    ContactReportState.Approved,
    ContactReportState.Rejected
)
/**
 * RUNTIME retention keeps the annotation visible to reflection after compilation.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ContactReportState {
    companion object {
        const val Deletable = 0
        const val Inspecting = 1
        const val Approved = 2
        const val Rejected = 3
    }
}
