package com.caldetra.guvenlekal.data.model.cymetra

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Room table with one row per cymeTra. childInfo is not stored, so instances read back from Room
 * have it null, although it is kept when parcelled.
 */
@Entity
@Parcelize
data class CymeTra(

        @SerializedName("hes_code")
        @PrimaryKey
        var cymeTra: String = "",

        var description: String = "",

        @SerializedName("created_date")
        var createdDate: String? = null,

        @SerializedName("expiration_date")
        var expirationDate: String = "",

        @SerializedName("is_blocked")
        var isBlocked: Boolean? = null,

        @SerializedName("block_info")
        var blockInfo: List<CymeTraBlockInfo>? = listOf(),

        @SerializedName("hes_code_barcode")
        var cymeTraBarcode: String = "",

        @Ignore
        var childInfo: ChildInfo? = null

) : Parcelable
