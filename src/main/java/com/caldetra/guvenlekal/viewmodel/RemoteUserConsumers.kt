/*
 * RxJava consumers that connect an account refresh to a WristbandVM's loading state and status
 * message.
 */
package com.caldetra.guvenlekal.viewmodel

import com.caldetra.guvenlekal.data.model.user.User
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

// The consumers of WristbandActivity's account refresh (run on io threads, so they post).

class RemoteUserSubscribeConsumer(private val vm: WristbandVM) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) = vm.showLoading()
}

class RemoteUserSuccessConsumer(private val vm: WristbandVM) : Consumer<User> {
    /**
     * The received user is not used; success only ends the loading state.
     */
    override fun accept(user: User) = vm.hideLoading()
}

class RemoteUserErrorConsumer(private val vm: WristbandVM) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        vm.hideLoading()
        // An exception without a message posts an empty string rather than null.
        vm.statusMessage.postValue(error.message ?: "")
    }
}
