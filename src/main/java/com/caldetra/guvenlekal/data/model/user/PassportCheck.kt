/*
 * Carries the same four passport fields, with the same types, as MRZCheckData under another type.
 */
package com.caldetra.guvenlekal.data.model.user

data class PassportCheck(
    val birthYear:Int,
    val passportCountryCode: String,
    val passportNumber:String,
    val surname:String,
)
