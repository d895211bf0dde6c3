/*
 * Groups a list of header entries with a list of title-value statistic items.
 */
package com.caldetra.guvenlekal.data.model

data class DynamicStatistic(
    val headers: List<DynamicStatisticHeader>,
    val stats: List<DynamicStatisticItem>
)
