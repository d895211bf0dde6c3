/*
 * An id and name pair that Gson reads from "Id" and "Name" and that Android can pass between
 * components as a Parcelable.
 */
package com.caldetra.guvenlekal.data.model.wristband

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class WristbandIssueType (
    @SerializedName("Id")
    val id: Int,
    @SerializedName("Name")
    val name: String
) : Parcelable
