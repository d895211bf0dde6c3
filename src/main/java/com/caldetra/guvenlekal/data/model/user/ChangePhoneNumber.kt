/*
 * Carries a requested new phone number, with the SMS code left null unless supplied.
 */
package com.caldetra.guvenlekal.data.model.user

data class ChangePhoneNumber(val newPhone: String, val smsCode: String? = null)
