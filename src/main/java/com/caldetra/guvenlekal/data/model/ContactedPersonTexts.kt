/*
 * Holds En and Tr variants of each contact text; only the test contact has a title, and all six
 * strings are required.
 */
package com.caldetra.guvenlekal.data.model

data class ContactedPersonTexts(
    val educationalContactDescriptionEn: String,
    val educationalContactDescriptionTr: String,
    val testContactDescriptionEn: String,
    val testContactDescriptionTr: String,
    val testContactTitleEn: String,
    val testContactTitleTr: String,
)
