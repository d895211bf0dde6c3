/*
 * Holds one temperature history record that Gson fills from JSON using the key in each
 * @SerializedName, and that can travel in a Bundle or Intent as a Parcelable.
 */
package com.caldetra.guvenlekal.data.model.wristband

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Gson matches these keys case-sensitively, and only "accuracy" starts lowercase.
 */
@Parcelize
data class TemperatureHistoryResult(
    @SerializedName("Id")
    val id:Int,
    @SerializedName("MacAdress")
    val macAdress:String? = null,
    @SerializedName("CreationTime")
    var creationTime:String,
    @SerializedName("ProcessDate")
    var processDate:String,
    @SerializedName("Temperature")
    var temperature:Double,
    @SerializedName("Latitude")
    val latitude:Double? = null,
    @SerializedName("Longitude")
    val longitude:Double? = null,
    @SerializedName("accuracy")
    val accuracy:Double,
    @SerializedName("Identity")
    val identity:String? = null
) :Parcelable
