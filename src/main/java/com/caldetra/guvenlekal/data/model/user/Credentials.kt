/*
 * Bundles phone and password with a nullable remember-me flag that defaults to true.
 */
package com.caldetra.guvenlekal.data.model.user

data class Credentials(
    val phone: String,
    val password: String,
    val rememberMe: Boolean? = true
)
