package com.caldetra.guvenlekal.ui.view

/**
 * What RecordButton tells while held: start when pressed, stop when let go.
 */
interface RecordListener {
    fun start()

    fun stop()
}
