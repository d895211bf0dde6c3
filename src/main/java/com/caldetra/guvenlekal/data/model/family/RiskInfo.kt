/*
 * Holds map risk data read from JSON through Gson field names and passed around as a Parcelable,
 * and derives a drawing radius and a translucent color from it.
 */
package com.caldetra.guvenlekal.data.model.family

import android.graphics.Color
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import androidx.core.graphics.ColorUtils
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RiskInfo(
        @SerializedName("kolor") val kolor: String? = "#FFFFFF",
        @SerializedName("information") val information: String? = "",
        @SerializedName("showInfo") val showInfo: Boolean = true,
        @SerializedName("radius") val radius: Double =0.0
) : Parcelable {
    /**
     * Radius values of 1 or less, including the 0.0 default, fall back to 2000: a radius of 1.0
     * gives 2000, while 1.5 stays 1.5.
     */
    val calculatedRadius: Double
        get() = if (radius>1) radius else 2000.toDouble()

    // Parsed color with its alpha set to 85
    val riskColor: Int
        get() = ColorUtils.setAlphaComponent(Color.parseColor(kolor), 85)
}
