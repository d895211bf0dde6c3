/*
 * Carries one category record; id, name and order are required, while the parent link, requirement
 * flags and timeouts are nullable.
 */
package com.caldetra.guvenlekal.valradex.api.response

data class CategoryResponse(
    val id: Long,
    val name: String,
    val order: Int,
    val parentCategoryId: Long?,
    val isPlateRequired: Boolean?,
    val isCityRequired: Boolean?,
    val isAddressRequired: Boolean?,
    val checkinTimeout: Long?,
    val notificationDelay: Long?,
    val isAreaRequired: Boolean?,
)
