/*
 * Three flags telling whether immunity, vaccine and test results are shared.
 */
package com.caldetra.guvenlekal.data.model.cymetra

data class GetSharePrefsResponse(

        val sharingImmunityStatus: Boolean,

        val sharingVaccineStatus: Boolean,

        val sharingTestResult: Boolean
)
