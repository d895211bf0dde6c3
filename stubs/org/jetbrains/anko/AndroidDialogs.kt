// Stand-in for Anko Commons' dialogs (org.jetbrains.anko:anko-commons, not served by Maven
// Central): Context.alert and the AlertBuilder members the app calls, over android.app.AlertDialog.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

fun Context.alert(init: AlertBuilder<DialogInterface>.() -> Unit): AlertBuilder<DialogInterface> =
    AndroidAlertBuilder(this).apply { init() }

interface AlertBuilder<out D : DialogInterface> {
    val ctx: Context
    var title: CharSequence
    fun items(items: List<CharSequence>, onItemSelected: (dialog: DialogInterface, index: Int) -> Unit)
    fun show(): D
}

class AndroidAlertBuilder(override val ctx: Context) : AlertBuilder<AlertDialog> {
    private val builder = AlertDialog.Builder(ctx)

    /**
     * Reading the title throws, as in Anko, though Anko throws its own AnkoException instead.
     */
    override var title: CharSequence
        get() = throw UnsupportedOperationException("The title is only set")
        set(value) {
            builder.setTitle(value)
        }

    override fun items(items: List<CharSequence>, onItemSelected: (dialog: DialogInterface, index: Int) -> Unit) {
        builder.setItems(items.toTypedArray()) { dialog, which -> onItemSelected(dialog, which) }
    }

    override fun show(): AlertDialog = builder.show()
}
