/*
 * Parcelable, Gson-mapped map payload holding kolor and information strings, a showInfo flag, a
 * radius, and lists of Poi and FamilyUser entries.
 */
package com.caldetra.guvenlekal.data.model.map

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.caldetra.guvenlekal.data.model.family.FamilyUser

import kotlinx.android.parcel.Parcelize

/**
 * kolor and information are nullable, so a JSON null replaces their empty-string default; showInfo
 * defaults to true.
 */
@Parcelize
data class MapDataV2(
    @SerializedName("kolor")
    val kolor: String? = "",
    @SerializedName("information")
    val information: String? = "",
    @SerializedName("showInfo")
    val showInfo: Boolean = true,
    @SerializedName("radius")
    val radius: Double = 0.0,
    @SerializedName("pois")
    val pois: List<Poi> = listOf(),
    @SerializedName("family")
    val family: List<FamilyUser> = listOf()

) : Parcelable
