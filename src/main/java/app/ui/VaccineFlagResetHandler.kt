/*
 * Clears the dashboard's hasVaccineInfo flag for any Boolean result, null included.
 */
package app.ui

class VaccineFlagResetHandler(
  private val fragment: DashboardFragment
) : (Boolean?) -> Unit {

  override fun invoke(result: Boolean?) {
    fragment.hasVaccineInfo = false
  }
}
