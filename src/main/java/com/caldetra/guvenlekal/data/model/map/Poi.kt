/*
 * Parcelable, Gson-mapped point with latitude and longitude, plus name and id as nullable strings
 * that default to empty.
 */
package com.caldetra.guvenlekal.data.model.map

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Poi(
    @SerializedName("latitude")
    val latitude: Double = 0.0,
    @SerializedName("longitude")
    val longitude: Double = 0.0,
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("id")
    val id: String? = ""
) : Parcelable
