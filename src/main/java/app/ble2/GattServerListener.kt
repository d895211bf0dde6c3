/*
 * Receives GATT server events: connections, disconnections, received write data with offsets, and
 * bytes ready as a response.
 */
package app.ble2

import android.bluetooth.BluetoothDevice

interface GattServerListener {

    fun onResponseReady(value: ByteArray)

    fun onDeviceDisconnected(device: BluetoothDevice)

    fun onDeviceConnected(device: BluetoothDevice)

    fun onWriteReceived(
        device: BluetoothDevice,
        requestId: Int,
        offset: Int,
        preparedWriteOffset: Int,
        value: ByteArray
    )
}
