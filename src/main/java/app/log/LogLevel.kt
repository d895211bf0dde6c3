/*
 * Three logging levels, with ordinals 0, 1 and 2 in declared order.
 */
package app.log

enum class LogLevel {
    DEBUG,
    INFO,
    ERROR
}
