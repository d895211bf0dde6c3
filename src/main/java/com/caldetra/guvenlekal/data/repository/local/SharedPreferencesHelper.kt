/*
 * Reads and writes a few app-wide values in SharedPreferences, each under its own fixed key from
 * the companion object. Each setter opens an editor, writes one value and calls apply. apply
 * updates the in-memory values at once and saves them to disk in the background.
 */
package com.caldetra.guvenlekal.data.repository.local

import android.content.SharedPreferences
import com.google.gson.Gson

class SharedPreferencesHelper constructor(val preferences: SharedPreferences, val gson: Gson) {

    companion object {
        private const val ACCOUNT_REFRESH_COOLDOWN = "ACCOUNT_REFRESH_COOLDOWN"
        private const val IS_TUTORIAL_SHOWN = "IS_TUTORIAL_SHOWN"
        private const val POP_UP_VERSION = "POP_UP_VERSION"
        private const val INFO_UPDATE_COOLDOWN = "INFO_UPDATE_COOLDOWN"
        private const val HES_CODE_LIST_UPDATE_DATE = "HES_CODE_LIST_UPDATE_DATE"
        private const val HES_CODE_FOR_CHILDREN_LIST_UPDATE_DATE = "HES_CODE_FOR_CHILDREN_LIST_UPDATE_DATE"
    }

    fun setAccountRefreshCooldown(cooldown: String) {
        preferences.edit()
                .putString(ACCOUNT_REFRESH_COOLDOWN, cooldown)
                .apply()
    }

    fun getAccountRefreshCooldown(): String? {
        // Returns the empty string, not null, when no cooldown has been stored yet.
        return preferences.getString(ACCOUNT_REFRESH_COOLDOWN, "")
    }

    fun setCymeTraListUpdateDate(date: Long?) {
        // A null date is saved as 0L, so a reader cannot tell it apart from an explicit zero.
        preferences.edit()
                .putLong(HES_CODE_LIST_UPDATE_DATE, date ?: 0L)
                .apply()
    }

    fun setCymeTraForChildrenListUpdateDate(date: Long?) {
        preferences.edit()
                .putLong(HES_CODE_FOR_CHILDREN_LIST_UPDATE_DATE, date ?: 0L)
                .apply()
    }

    fun setTutorialShown(isShown: Boolean) {
        preferences.edit()
                .putBoolean(IS_TUTORIAL_SHOWN, isShown)
                .apply()
    }

    fun setPopUpVersion(version: Int) {
        preferences.edit()
                .putInt(POP_UP_VERSION, version)
                .apply()
    }

    fun setInfoUpdateCooldown(date: String) {
        preferences.edit()
                .putString(INFO_UPDATE_COOLDOWN, date)
                .apply()
    }

    /**
     * Carries no message or cause.
     */
    class NotFoundException : Exception()
}
