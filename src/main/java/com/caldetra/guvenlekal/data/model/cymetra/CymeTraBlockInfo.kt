/*
 * Holds one block entry of a cymeTra as Gson reads it from snake_case JSON keys, and can be
 * parcelled.
 */
package com.caldetra.guvenlekal.data.model.cymetra

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only blockDescription is declared nullable; the other fields start as empty strings.
 */
@Parcelize
data class CymeTraBlockInfo(

        @SerializedName("block_description")
        var blockDescription: String? = null,

        @SerializedName("block_expiration_date")
        var blockExpirationDate: String = "",

        @SerializedName("blocked_by")
        var blockedBy: String = "",

        @SerializedName("blocked_date")
        var blockedDate: String = ""

) : Parcelable
