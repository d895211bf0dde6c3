/*
 * Groups three Gson-parsed sections of a risk detail response, each wrapped in
 * RiskDetailResultItem; any section is null when its key is missing or null in the JSON.
 */
package com.caldetra.guvenlekal.data.model.dashboard

import com.google.gson.annotations.SerializedName

data class RiskDetailResult(
    @SerializedName("mainCaseResult")
    val mainCaseResult: RiskDetailResultItem<ResultContactTouchedItem>?,
    @SerializedName("contactResult")
    val contactResult: RiskDetailResultItem<ResultContactItem>?,
    @SerializedName("unverifiedContacts")
    val unverifiedContacts: RiskDetailResultItem<ResultContactItem>?
)
