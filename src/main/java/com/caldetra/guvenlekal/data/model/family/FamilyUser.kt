/*
 * Describes one family link between an owner and another user, with each side's phone, relation
 * name and sharing flags, plus optional infection, risk and map coordinates; being Parcelable lets
 * it travel between Android components.
 */
package com.caldetra.guvenlekal.data.model.family

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Only id and the two relation names have no defaults, so callers must supply them;
 * familyRequestStatus is the only var and starts at NONE.
 */
@Parcelize
data class FamilyUser(
        var familyRequestStatus: FamilyUserRequestStatus = FamilyUserRequestStatus.NONE,
        val id: String,
        val ownerId: String = "",
        val ownerHealthInfoAllowed: Boolean = false,
        val ownerLocationInfoAllowed: Boolean = true,
        val ownerPhone: String = "",
        val ownerRelationName: String?,
        val relationId: String = "",
        val timestamp: Long = 0,
        val userAppIsInstalled: Boolean = false,
        val userId: String = "",
        val userHealthInfoAllowed: Boolean = false,
        val userLocationInfoAllowed: Boolean = true,
        val userPhone: String = "",
        val userRelationName: String?,
        val infected: Boolean? = null,
        val mapRiskInfo: RiskInfo? = null,
        val latitude: Double = 0.0,
        val longitude: Double = 0.0
) : Parcelable
