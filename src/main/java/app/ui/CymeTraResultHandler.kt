/*
 * Turns a CymeTra query result into an info dialog shown through the dashboard fragment's parent
 * fragment manager. A null result shows nothing. A RISKY status picks the red warning art and the
 * "risky" text, and any other status picks the green success art, the "riskless" text and the
 * primary color. Both branches build the title from the masked identity number and the full name,
 * then pass the result itself to the dialog.
 */
package app.ui

import app.dispatch3.NameFormatter
import app.sylavan.CymeTraCheckInfoDialog
import com.caldetra.guvenlekal.data.model.cymetra.HealthStatus
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraQueryResult
import tr.gov.saglik.hayatevesigar.R

class CymeTraResultHandler(
  private val fragment: DashboardFragment
) : (CymeTraQueryResult?) -> Unit {
  override fun invoke(result: CymeTraQueryResult?) {
    if (result != null) {
      when (result.currentHealthStatus) {
        HealthStatus.RISKY -> {
          val imageResourceId = R.drawable.icon_warning_red_bg
          val icon = R.drawable.icon_warning_fg
          val title = fragment.getString(
            R.string.person_with_tckn_number_and_name_risky,
            result.maskedIdentityNumber ?: " ",
            NameFormatter.fullName(result, StringBuilder(), ' ')
          )
          val primaryText = fragment.getString(R.string.is_risky)
          val color = R.color.red

          CymeTraCheckInfoDialog(
            imageResourceId,
            icon,
            title,
            primaryText,
            color,
            null,
            result
          ).show(fragment.parentFragmentManager, "CymeTraCheckInfoDialogWarning")
        }

        else -> {
          val imageResourceId = R.drawable.icon_success_green_bg
          val icon = R.drawable.icon_success_fg
          val title = fragment.getString(
            R.string.person_with_tckn_number_and_name,
            result.maskedIdentityNumber.takeIf { it != null } ?: " ",
            NameFormatter.fullName(result, StringBuilder(), ' ')
          )
          val primaryText = fragment.getString(R.string.is_riskless)
          val color = R.color.colorPrimary

          CymeTraCheckInfoDialog(
            imageResourceId,
            icon,
            title,
            primaryText,
            color,
            null,
            result
          ).show(fragment.parentFragmentManager, "CymeTraCheckInfoDialogWarning")
        }
      }
    }
  }
}
