/*
 * Gson-mapped response pairing one childInfo with its list of CymeTra codes.
 */
package com.caldetra.guvenlekal.data.model.cymetra

import com.google.gson.annotations.SerializedName

data class HesCodesForChild(
    @SerializedName("childInfoResponseVM")
    var childInfo: ChildInfo = ChildInfo(),
    @SerializedName("hesCodesResponseVM")
    var hesCodes: List<CymeTra> = listOf()
) {
    /**
     * Builds one CymeTraForChild per hesCodes entry, in list order, each sharing the same
     * childInfo; an empty hesCodes gives an empty list.
     */
    fun toCymeTraForChildList(): List<CymeTraForChild> {
        val output = mutableListOf<CymeTraForChild>()
        hesCodes.forEach {
            output.add(CymeTraForChild(childInfo, it))
        }
        return output
    }
}
