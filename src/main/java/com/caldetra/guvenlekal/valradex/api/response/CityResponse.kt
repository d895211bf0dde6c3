/*
 * Pairs a numeric city code with a city name, both non-null.
 */
package com.caldetra.guvenlekal.valradex.api.response

data class CityResponse(
    val code: Long,
    val name: String
)
