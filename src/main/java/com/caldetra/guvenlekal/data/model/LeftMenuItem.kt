/*
 * Describes one menu entry by title and url, with mode optional and null by default.
 */
package com.caldetra.guvenlekal.data.model

data class LeftMenuItem(
    val title: String,
    val url: String,
    val mode: Int? = null
)
