/*
 * Holds one user's account, token and isolation-tracking state as a single Room table row keyed by
 * userId. The row is filled from JSON through Gson, and several fields also accept an alternate
 * key, such as "name" for firstName or "birthDate" for dateOfBirth.
 */
package com.caldetra.guvenlekal.data.model.user

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Only token, refreshToken, speechValidationActive and faceValidationActive can be reassigned.
 * numberOfMinutesInIsolation alone has a default, -1, which applies when a Kotlin constructor call
 * omits it.
 */
@Entity
data class User(
    @PrimaryKey val userId : String,
    @SerializedName("id_token") var token: String,
    @SerializedName("refresh_token") var refreshToken: String,
    @SerializedName(value = "firstname", alternate = ["name"]) val firstName: String?,
    @SerializedName(value = "lastname", alternate = ["surname"]) val lastName: String?,
    val gender: Gender?,
    @SerializedName(value = "dob", alternate = ["birthDate"]) val dateOfBirth: String?,
    val mernisChecked: Boolean,
    val riskInfoSubmitted: Boolean,
    val homeInfoSubmitted: Boolean,
    val lastQATime: String?,
    val remainingQATime: Long,
    val phone: String?,
    val healthStatus: UserHealthStatus?,
    val homeIsolated: Boolean,
    var speechValidationActive: Boolean,
    var faceValidationActive: Boolean,
    val isolationBeginDate: String?,
    val isolationEndDate: String?,
    val isolationStatus: Boolean,
    val numberOfDaysInIsolation: Int?,
    val wristbandActive: Boolean,
    val isolationBeginTime: String?,
    val isolationEndTime: String?,
    val numberOfMinutesInIsolation: Int = -1,
    val inTemporaryIsolation: Boolean,
    val mutant: Boolean,
    val mutantText: String?,
    val clarificationTextVersion: Double,
    val customIsolationType: CustomIsolationType?
)
