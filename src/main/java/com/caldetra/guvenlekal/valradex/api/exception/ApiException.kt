/*
 * Throwable holding an API error message plus a status assigned later.
 */
package com.caldetra.guvenlekal.valradex.api.exception

class ApiException(override var message: String) : Throwable() {
    /**
     * Reading status before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var status: String
}
