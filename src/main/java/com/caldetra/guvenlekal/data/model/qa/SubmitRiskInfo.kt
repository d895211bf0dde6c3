/*
 * Holds a person's age with yes/no flags for illnesses, treatments, health work and patient
 * contact, kept as one immutable value.
 */
package com.caldetra.guvenlekal.data.model.qa

/**
 * All fifteen properties are non-null and have no defaults, so every caller must supply each
 * value.
 */
data class SubmitRiskInfo(
    val age: Int,
    val hasCancer: Boolean,
    val hasDiabetis: Boolean,
    val hasGeneticalDisease: Boolean,
    val hasHeartDisease: Boolean,
    val hasHighBloodPressure: Boolean,
    val hasImnueSystemDisease: Boolean,
    val hasKidneyDisease: Boolean,
    val hasLiverDisease: Boolean,
    val hasLungDisease: Boolean,
    val hasPatientContact: Boolean,
    val hasRheumatism: Boolean,
    val healthWorker: Boolean,
    val usesChemo: Boolean,
    val usesRheumatismMedicine: Boolean
)
