/*
 * Lists genders; MALE and FEMALE map to localized labels, while UNKNOWN and OTHER both show a
 * dash.
 */
package com.caldetra.guvenlekal.data.model.user

import android.content.Context
import tr.gov.saglik.hayatevesigar.R

enum class Gender {
    UNKNOWN,
    MALE, FEMALE, OTHER;


    fun toString(context: Context): String = when (this) {
        MALE -> context.getString(R.string.male)
        FEMALE -> context.getString(R.string.female)
        else -> "-"
    }
}
