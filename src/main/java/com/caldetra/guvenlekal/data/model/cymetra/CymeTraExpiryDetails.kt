/*
 * Holds an expiry date string and two accompanying expiry text strings.
 */
package com.caldetra.guvenlekal.data.model.cymetra

data class CymeTraExpiryDetails(
    val cymeTraExpiryDate : String,
    val cymeTraExpiryTextTr : String,
    val cymeTraExpiryTextEn : String,

    )
