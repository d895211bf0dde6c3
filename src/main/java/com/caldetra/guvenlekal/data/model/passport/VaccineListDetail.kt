package com.caldetra.guvenlekal.data.model.passport

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One entry of a vaccine card's vaccine list; the card keeps the list when parcelled, and no member
 * of an entry is read in this version.
 */
@Parcelize
class VaccineListDetail : Parcelable
