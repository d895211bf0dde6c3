/*
 * Holds vaccine card request data; userPassportId is null when the caller omits it.
 */
package com.caldetra.guvenlekal.data.model.passport

data class AddVaccineCardRequest(val cardName: String? = "", val identityType: String?,
                                 val userPassportId: String? = null)
