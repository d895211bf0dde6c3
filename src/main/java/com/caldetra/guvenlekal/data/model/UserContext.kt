package com.caldetra.guvenlekal.data.model

import app.hes.HesRepository
import com.caldetra.guvenlekal.data.model.user.User
import io.reactivex.schedulers.Schedulers

class UserContext(val repository: HesRepository) {

    /**
     * Each read blocks the caller until the local user loads; nothing is cached.
     */
    val user: User
        get() = repository.userStream
            .subscribeOn(Schedulers.io())
            .blockingGet()
}
