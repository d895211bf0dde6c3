/*
 * Describes one dashboard menu entry by its type, icon drawable, label and optional extra info
 * text.
 */
package com.caldetra.guvenlekal.data.model.dashboard

import androidx.annotation.DrawableRes

data class DashboardMenuItem(
    @DashboardMenuType val menuType: Int,
    @DrawableRes val iconResId: Int,
    val text: String,
    val info: String? = null
)
