package com.caldetra.guvenlekal.viewmodel.state

/** The result of a request as the wristband screens observe it. */
sealed class CommonState<out T> {
    open class Success<out T>(val result: T) : CommonState<T>()
    open class Failure(val message: String? = null) : CommonState<Nothing>()
}
