package app.helper

/**
 * A flag object held by a screen; no member of it is read yet.
 */
class SafeFlag
