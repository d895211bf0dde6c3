/*
 * Gives integer IDs to dashboard menu entries, and the IntDef limits an annotated Int to the ten
 * values listed there.
 */
package com.caldetra.guvenlekal.data.model.dashboard

import androidx.annotation.IntDef

@IntDef(
    DashboardMenuType.CymeTraQuery,
    DashboardMenuType.MyHesCodes,
    DashboardMenuType.SendBreach,
    DashboardMenuType.ScanAreaQR,
    DashboardMenuType.CalculateCoronaRisk,
    DashboardMenuType.Survey,
    DashboardMenuType.CovidVacInfo,
    DashboardMenuType.HesSettings,
    DashboardMenuType.HealthPassport,
    DashboardMenuType.DisplayStatus
)
@Retention(AnnotationRetention.RUNTIME)
annotation class DashboardMenuType {
    companion object {
        const val CymeTraQuery = 0
        const val MyHesCodes = 1
        const val SendBreach = 2
        const val ScanAreaQR = 3
        const val CalculateCoronaRisk = 4

        const val Survey = 5
        /**
         * CheckOutFromArea is not in the IntDef list, so lint warns wherever it is passed as a
         * DashboardMenuType. No constant in this class takes the value 6.
         */
        const val CheckOutFromArea = -1

        //CovidVaccineInfo
        const val CovidVacInfo = 7

        const val HesSettings = 8
        const val HealthPassport = 9
        const val DisplayStatus = 10

    }
}
