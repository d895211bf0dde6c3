/*
 * Holds one UUID as a string; QRCodeDeleteRequest collects a list of these.
 */
package com.caldetra.guvenlekal.valradex.api.request

class UUIDRequest(val uuid:String)
