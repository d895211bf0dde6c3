/*
 * Single-method callback that receives a DialogContent carrying an extra of type T.
 */
package com.caldetra.guvenlekal.data.model

import android.os.Parcelable

fun interface DialogResultCallback<T : Parcelable> {
    fun onResult(content: DialogContent<T>)
}
