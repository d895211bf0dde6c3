/*
 * A concrete logger whose level is always fixed at ERROR.
 */
package app.log

class ErrorLogger : BaseLogger(LogLevel.ERROR)
