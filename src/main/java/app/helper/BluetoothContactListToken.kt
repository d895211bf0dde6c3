package app.helper

import com.caldetra.guvenlekal.data.model.BluetoothContact
import reflect.TypeCapture

/**
 * Records List<BluetoothContact?>? as the superclass type argument, which stays readable at
 * runtime.
 */
class BluetoothContactListToken : TypeCapture<List<BluetoothContact?>?>()
