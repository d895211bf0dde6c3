/*
 * Groups the key-value option lists for report types and workplace types.
 */
package com.caldetra.guvenlekal.data.model

data class BreachReportFormFields(
    val reportTypes: List<KeyValue>,
    val workplaceTypes: List<KeyValue>,
)
