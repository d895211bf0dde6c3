/*
 * Room entity pairing ChildInfo with CymeTra: @Embedded flattens both into its columns, and Gson
 * fills them from the named JSON objects.
 */
package com.caldetra.guvenlekal.data.model.cymetra

import androidx.room.Embedded
import androidx.room.Entity
import com.google.gson.annotations.SerializedName

@Entity
data class CymeTraForChild(
    @Embedded @SerializedName("childInfoResponseVM") var childInfo: ChildInfo = ChildInfo(),
    @Embedded @SerializedName("createCymeTraResponseVM")  var cymeTra: CymeTra = CymeTra()
)
