/*
 * Gson model holding one URL for a web view, read from webViewUrl.
 */
package com.caldetra.guvenlekal.data.model.passport

import com.google.gson.annotations.SerializedName

data class WebViewUrlModel(
    @SerializedName("webViewUrl")
    val webViewUrl: String? = null
)
