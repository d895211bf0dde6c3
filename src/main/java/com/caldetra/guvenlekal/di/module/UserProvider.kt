/*
 * Single-method contract that supplies the current user, or null when there is none.
 */
package com.caldetra.guvenlekal.di.module

import com.caldetra.guvenlekal.data.model.user.User

interface UserProvider {
    fun provideUser(): User?
}
