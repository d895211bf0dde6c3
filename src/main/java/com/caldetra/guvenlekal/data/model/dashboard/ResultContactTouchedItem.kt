/*
 * Holds one person record that Gson reads from JSON using the serialized keys, and that can be
 * handed between Android components as a Parcelable.
 */
package com.caldetra.guvenlekal.data.model.dashboard

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so adding, removing or
 * reordering a property changes what is written to and read from the parcel.
 */
@Parcelize
data class ResultContactTouchedItem(
    @SerializedName("Ad")
    val name: String?,
    @SerializedName("Soyad")
    val surname: String?,
    @SerializedName("TcKimlkNo")
    val tckn: String?,
    @SerializedName("HesTemasliSilmeTipi")
    @ContactReportState val contactDeleteType: Int = 0,
    @SerializedName("HesTemasliBildirimState")
    @ContactReportState val contactNotificationState: Int = 0,
    @SerializedName("Aciklama")
    val description: String,
    @SerializedName("IdHash")
    val idHash: String
) : Parcelable {
    companion object {
        /**
         * Key under which an instance is placed in a Bundle; the sender and the receiver must both
         * use this constant.
         */
        const val BundleKey = "ResultContactTouchedItem"
    }
}
