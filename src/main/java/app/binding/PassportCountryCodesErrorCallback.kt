/*
 * Shows the country-codes fetch error text in a message dialog on the passport-add screen whenever
 * it is invoked.
 */
package app.binding

import com.caldetra.guvenlekal.ui.activity.PassportAddActivity
import tr.gov.saglik.hayatevesigar.R

class PassportCountryCodesErrorCallback(val activity: PassportAddActivity) : (Unit) -> Unit {

    override operator fun invoke(unit: Unit) {
        activity.showMessageDialog(activity.getString(
                R.string.passport_country_codes_fetch_error
        ))
    }
}
