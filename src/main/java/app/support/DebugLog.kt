package app.support

import kotlin.jvm.JvmStatic

object DebugLog {
    @JvmStatic
    fun log(text: String){
        withCallerLocation(text)
    }

    // Pairs the message with the "(file:line)" location of the caller
    fun withCallerLocation(message:String): Array<String> {
        val stackTrace = Thread.currentThread().stackTrace
        // Fixed depth: index 4 reaches the right frame only when called through log; direct calls
        // shift it.
        val caller = stackTrace[4]
        val callerLocation = "(${caller.fileName}:${caller.lineNumber})"
        return arrayOf(callerLocation, message)
    }


}
