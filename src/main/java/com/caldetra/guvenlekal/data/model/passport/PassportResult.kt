/*
 * Parcelable passport entry that extends BaseVaccineCardRadioModel and supplies its row label from
 * the passport number.
 */
package com.caldetra.guvenlekal.data.model.passport

import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.model.vaccinecard.BaseVaccineCardRadioModel

import kotlinx.android.parcel.Parcelize

import tr.gov.saglik.hayatevesigar.R

@Parcelize
data class PassportResult(val countryCode: String?,
                          val passportNumber: String?,
                          val userPassportId: String?) :
        BaseVaccineCardRadioModel() {

    /**
     * Appends passportNumber directly to the localized passport_no text, with no separator added;
     * a null number appears as the text null.
     */
    override fun getRowText(): String? = Application.getAppContext().getString(R.string.passport_no) + passportNumber

}
