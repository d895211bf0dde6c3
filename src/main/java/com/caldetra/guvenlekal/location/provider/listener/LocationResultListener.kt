package com.caldetra.guvenlekal.location.provider.listener

import android.location.Location

/**
 * The answer to one fetchLocation call.
 */
interface LocationResultListener {
    fun onFailure(errmsg: String?)

    fun onSuccess(location: Location)
}
