/*
 * Describes one dose: its planned time window, when it was applied, record timestamps and an
 * applied flag.
 */
package com.caldetra.guvenlekal.data.model.vaccine

data class VaccineStatus(
    val vaccineDose: Long,
    val plannedBeginTime: String,
    val plannedEndTime: String,
    val appliedAt: String,
    val createdAt: String,
    val updatedAt: String,
    val applied: Boolean)
