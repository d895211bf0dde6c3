/*
 * Exception carrying an optional message; with no argument the message is null.
 */
package com.caldetra.guvenlekal.data.repository.network.helper

class PassportAlreadyExistsException(message: String? = null) : Exception(message)
