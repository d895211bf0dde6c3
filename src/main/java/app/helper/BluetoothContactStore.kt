/*
 * Stores each BluetoothContact as JSON in the private "BLE_CONTACTS" preferences keyed by
 * contactDeviceId, so saving an existing id overwrites it and removal needs only the id; apply()
 * returns before the write reaches disk.
 */
package app.helper

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.caldetra.guvenlekal.data.model.BluetoothContact

object BluetoothContactStore {

    /**
     * serializeNulls keeps null fields in the stored JSON.
     */
    val gson: Gson = GsonBuilder().serializeNulls().create()
    fun save(context: Context,bluetoothContact: BluetoothContact) {
        context.getSharedPreferences("BLE_CONTACTS", Context.MODE_PRIVATE)
            .edit()
            .putString(bluetoothContact.contactDeviceId, gson.toJson(bluetoothContact))
            .apply()
    }

     fun remove(context: Context,bluetoothContact: BluetoothContact) {
        context.getSharedPreferences("BLE_CONTACTS", Context.MODE_PRIVATE)
            .edit()
            .remove(bluetoothContact.contactDeviceId)
            .apply()
    }
}
