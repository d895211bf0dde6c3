/*
 * Copies the response's exist flag into the dashboard and its identityType into
 * Application.sharedTag. A null response changes neither.
 */
package app.ui

import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.model.passport.VaccineInfoExistsResponse

class VaccineInfoHandler(
  private val fragment: DashboardFragment
) : (VaccineInfoExistsResponse?) -> Unit {

  override fun invoke(response: VaccineInfoExistsResponse?) {
    if (response != null) {
      fragment.hasVaccineInfo = response.exist
      Application.sharedTag = response.identityType
    }
  }
}
