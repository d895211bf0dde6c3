/*
 * Stores a usable location fix on the activity and starts the given intent for a result; otherwise
 * shows a location retrieval error.
 */
package app.binding

import android.content.Intent
import android.location.Location
import com.caldetra.guvenlekal.ui.activity.ReportBreachActivity
import tr.gov.saglik.hayatevesigar.R

class ReportBreachLocationCallback(val activity: ReportBreachActivity, val intent: Intent) : (Location?) -> Unit {
    override fun invoke(t: Location?) {
        // A null fix or (0.0, 0.0) fails, while (0.0, 29.0) passes because only one coordinate
        // must be nonzero.
        if (t != null && (t.latitude != 0.0 || t.longitude != 0.0)) {
            activity.lastLocation = t
            activity.startActivityForResult(intent,101)
        }else{
            activity.showMessageDialog(activity.getString(R.string.location_retreive_error))
        }
    }
}
