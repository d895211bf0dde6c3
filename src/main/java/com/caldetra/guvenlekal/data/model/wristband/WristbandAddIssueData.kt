/*
 * Holds an issue's free-text details, the device id and a numeric issue category id.
 */
package com.caldetra.guvenlekal.data.model.wristband

data class WristbandAddIssueData (
    val details:String,
    val deviceId:String,
    val issueCategoryId:Int
    )
