/*
 * An abstract base for loggers that takes a LogLevel through its constructor.
 */
package app.log

abstract class BaseLogger(level: LogLevel)
