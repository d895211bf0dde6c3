/*
 * Result event that carries a Throwable, which can be replaced later.
 */
package app.ui.base

import app.event.ResultEvent

class ErrorState(var throwable: Throwable) : ResultEvent()
