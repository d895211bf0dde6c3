/*
 * Fixed UUIDs for one Bluetooth LE service and two of its characteristics, parsed once when the
 * object is first used.
 */
package id

import java.util.UUID

object BleUuids {

    @JvmField
    val serviceUuid = UUID.fromString("d28aba6e-eb1f-4193-8cff-9edea7f9e57f")!!

    @JvmField
    val characteristicMessageUuid = UUID.fromString("98023d4c-dae7-4d4e-92c5-2800afc4512e")!!

    @JvmField
    val characteristicNameUuid = UUID.fromString("3a8e1d5c-f472-4d41-b33b-c7018cfbae02")!!

}
