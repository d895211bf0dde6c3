/*
 * Ignores its result, clears the dashboard's hasSurvey flag and rebuilds its menu.
 */
package app.ui

class LoadingStateResetHandler(
  private val fragment: DashboardFragment
) : (Boolean?) -> Unit {

  override fun invoke(result: Boolean?) {
    fragment.hasSurvey = false
    fragment.buildMenu()
  }
}
