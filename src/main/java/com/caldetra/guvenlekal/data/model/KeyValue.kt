/*
 * Holds one string key paired with one string value; equality compares both.
 */
package com.caldetra.guvenlekal.data.model

data class KeyValue(
    val key: String,
    val value: String
)
