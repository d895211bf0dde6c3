/*
 * List of DynamicStatistic groups with their update date kept as a string.
 */
package com.caldetra.guvenlekal.data.model

data class DynamicStatistics(
    val stats: List<DynamicStatistic>,
    val updateDate: String
)
