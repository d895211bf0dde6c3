/*
 * Parcelable, Gson-mapped bundle of map query values: a bounding box of min/max latitude and
 * longitude, the user's position, zoom, mode, poiType, count and offset.
 */
package com.caldetra.guvenlekal.data.model.map

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so the class gets a no-argument constructor and an omitted key
 * stays 0 or 0.0; nothing checks that min values lie below max values.
 */
@Parcelize
data class MapDataParameters(
    @SerializedName("count")
    val count: Int = 0,

    @SerializedName("maxLatitude")
    val maxLatitude: Double = 0.0,

    @SerializedName("maxLongitude")
    val maxLongitude: Double = 0.0,

    @SerializedName("minLatitude")
    val minLatitude: Double = 0.0,

    @SerializedName("minLongitude")
    val minLongitude: Double = 0.0,

    @SerializedName("mode")
    val mode: Int = 0,

    @SerializedName("offset")
    val offset: Int = 0,

    @SerializedName("poiType")
    val poiType: Int = 0,

    @SerializedName("userLatitude")
    val userLatitude: Double = 0.0,

    @SerializedName("userLongitude")
    val userLongitude: Double = 0.0,

    @SerializedName("zoom")
    val zoom: Int = 0

) : Parcelable
