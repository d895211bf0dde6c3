/*
 * Stores the identity type of a non-null vaccine info response in Application.sharedTag. Only when
 * that type is "IDENTITY_CARD" does it show the passport group and update info button on
 * AccountFragment. It never hides them.
 */
package app.ui

import app.helper.show
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.model.passport.VaccineInfoExistsResponse

internal class VaccineInfoHandler2 constructor(private val fragment: AccountFragment) : (VaccineInfoExistsResponse?) -> Unit {

    override fun invoke(response: VaccineInfoExistsResponse?) {
        if (response != null) {
            Application.sharedTag = response.identityType
            if (Application.sharedTag == "IDENTITY_CARD") {
                fragment.binding!!.groupPassport.show()
                fragment.binding!!.updateInfoButton.show()
            }
        }
    }
}
