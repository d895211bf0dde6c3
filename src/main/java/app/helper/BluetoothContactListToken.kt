/*
 * Carries the full generic type List<BluetoothContact?>? so Gson can deserialize a JSON array of
 * contacts.
 */
package app.helper

import com.caldetra.guvenlekal.data.model.BluetoothContact
import com.google.gson.reflect.TypeToken

class BluetoothContactListToken : TypeToken<List<BluetoothContact?>?>()
