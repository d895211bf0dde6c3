/*
 * One statistic entry holding a title and its value as strings.
 */
package com.caldetra.guvenlekal.data.model

data class DynamicStatisticItem(
    val title: String,
    val value: String
)
