/*
 * Generic Parcelable response wrapper whose state, message and typed result are filled by Gson
 * from the JSON keys durum, mesaj and sonuc.
 */
package com.caldetra.guvenlekal.data.model.passport

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
open class BaseVaccineCardResponse<T> : Parcelable {
    @SerializedName("durum")
    var state: Int = 0
        private set

    @SerializedName("mesaj")
    var message: String? = null
        private set

    @SerializedName("sonuc")
    var result: T? = null
        private set
}
