/*
 * An Exception subclass whose optional message defaults to null when omitted.
 */
package com.caldetra.guvenlekal.data.repository.network.helper

class NoMatchedMernisException(message: String? = null) : Exception(message)
