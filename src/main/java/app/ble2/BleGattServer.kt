/*
 * Turns incoming GATT characteristic writes into BleMessage objects. A write that parses as JSON
 * goes straight to reassemble. One that doesn't is kept as a chunk for its device in pendingWrites
 * until onExecuteWrite joins the chunks and parses the whole. reassemble buffers parts per message
 * id in messagesById and joins their content once enough parts have arrived. Writes to the message
 * characteristic are also reported to the listener, and their byte-reversed value is stored and
 * handed over as the response; connection changes are forwarded too.
 */
package app.ble2

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothProfile
import android.util.Log
import androidx.annotation.RequiresApi
import app.blemodel.BleMessage
import app.compare.ComparisonUtils
import id.BleUuids
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.disposables.CompositeDisposable
import java.io.ByteArrayOutputStream
import java.util.Comparator
import java.util.LinkedList

@RequiresApi
class BleGattServer(
    val listener: GattServerListener,
    compositeDisposable: CompositeDisposable
) : BluetoothGattServerCallback() {

    /**
     * Parts received so far, keyed by message id as a string; an entry is removed once its message
     * is joined.
     */
    val messagesById = mutableMapOf<String, MutableList<BleMessage>>()
    /**
     * Buffered fragments of prepared writes: onCharacteristicWriteRequest adds at most one entry
     * per device, and onExecuteWrite removes it.
     */
    val pendingWrites = LinkedList<PendingWrite>()

    /**
     * The message completes when the number of parts already stored for its id equals sequence
     * minus one. For sequence 3, the first two arrivals are only stored; the third appends itself,
     * sorts the list and concatenates the content strings. A part with sequence 1 returns at once
     * without being stored.
     */
    fun reassemble(bleMessage: BleMessage) {
        if (bleMessage.sequence == 1) return

        val id = bleMessage.messageId.toString()
        val messageElements: MutableList<BleMessage> = messagesById.get(id) ?: mutableListOf()
        val elementCount = messageElements.count()

        val sequenceElement = bleMessage.sequence - 1

        if (elementCount == sequenceElement) {
            messageElements += bleMessage
            messagesById.put(bleMessage.messageId.toString(), messageElements)

            // Arrival order need not match part order, so the list is sorted by the order field
            // before joining; a null order sorts first.
            messageElements.sortWith(SequenceComparator())

            var content = ""
            for (i in messageElements.indices) {
                content += messageElements[i].content
            }
            // Removing the id lets a later message with the same id start from an empty list.
            messagesById.remove(id)

            bleMessage.copy(
                order = 0,
                sequence = 1,
                content = content
            )
        } else {
            // Any other stored count, lower or higher, just stores the part.
            messageElements += bleMessage
            messagesById.put(bleMessage.messageId.toString(), messageElements)
        }
    }

    /**
     * Orders parts by their order field through compareNullable, so a null order comes before any
     * number.
     */
    class SequenceComparator : Comparator<BleMessage> {
        override fun compare(o1: BleMessage, o2: BleMessage): Int {
            return ComparisonUtils.compareNullable(o1.order, o2.order)
        }
    }

    /**
     * Hands the characteristic's current stored value to the listener through onWriteReceived,
     * with both offsets set to 0.
     */
    override fun onCharacteristicReadRequest(
        device: BluetoothDevice,
        requestId: Int,
        offset: Int,
        characteristic: BluetoothGattCharacteristic
    ) {
        super.onCharacteristicReadRequest(device, requestId, offset, characteristic)
        Log.d("GattServerCallback", "onCharacteristicReadRequest " + characteristic.uuid)
        val value = characteristic.value

        listener.onWriteReceived(
            device = device,
            requestId = requestId,
            offset = 0,
            preparedWriteOffset = 0,
            value = value
        )
    }

    override fun onCharacteristicWriteRequest(
        device: BluetoothDevice,
        requestId: Int,
        characteristic: BluetoothGattCharacteristic,
        preparedWrite: Boolean,
        responseNeeded: Boolean,
        offset: Int,
        value: ByteArray
    ) {
        super.onCharacteristicWriteRequest(
            device,
            requestId,
            characteristic,
            preparedWrite,
            responseNeeded,
            offset,
            value
        )
        Log.d(
            "GattServerCallback",
            "onCharacteristicWriteRequest: " + characteristic.uuid + ",   Received: " + String(
                value,
                Charsets.UTF_8
            )
        )

        // Each write is first tried as a complete JSON BleMessage; bytes that aren't valid JSON
        // are taken as one fragment of a longer prepared write.
        try {

            val content = String(value, Charsets.UTF_8)
            val bleMessage = Gson().fromJson(content, BleMessage::class.java)

            // Gson yields null for empty input, so an empty write is skipped.
            if (bleMessage != null) {
                reassemble(bleMessage)
            }
        } catch (e: JsonSyntaxException) {
            Log.d("GattServerCallback", "handling input Fragment")

            // The first fragment from a device opens its PendingWrite; later ones append in
            // arrival order, to be joined in onExecuteWrite.
            val pendingWrite = pendingWrites.firstOrNull { it.device == device }
            if (pendingWrite == null) {
                pendingWrites += PendingWrite(device, value)
            } else {
                pendingWrite.chunks += value
            }

        }

        // Only writes to the message characteristic are reported and answered, whether or not the
        // bytes parsed; preparedWriteOffset carries the write's offset.
        if (BleUuids.characteristicMessageUuid == characteristic.uuid) {
            listener.onWriteReceived(
                device = device,
                requestId = requestId,
                offset = 0,
                preparedWriteOffset = offset,
                value = value
            )

            // The response is the written bytes in reverse order, e.g. bytes 1, 2, 3 give 3, 2, 1;
            // it becomes the characteristic value and goes to onResponseReady.
            val reversedValue = value.reversedArray()
            characteristic.setValue(reversedValue)
            Log.d("GattServerCallback", "Sending: " + String(value, Charsets.UTF_8))
            listener.onResponseReady(reversedValue)
        }
    }

    override fun onConnectionStateChange(device: BluetoothDevice, status: Int, newState: Int) {
        super.onConnectionStateChange(device, status, newState)
        Log.d(
            "GattServerCallback",
            "onConnectionStateChange " + device.address + ",   status " + status + ",   newState " + newState
        )
        // Only connected and disconnected states reach the listener; any other state is just
        // logged.
        when (newState) {
            BluetoothProfile.STATE_CONNECTED -> listener.onDeviceConnected(device)
            BluetoothProfile.STATE_DISCONNECTED -> listener.onDeviceDisconnected(device)
        }
    }

    override fun onDescriptorReadRequest(
        device: BluetoothDevice,
        requestId: Int,
        offset: Int,
        descriptor: BluetoothGattDescriptor
    ) {
        super.onDescriptorReadRequest(device, requestId, offset, descriptor)
        Log.d("GattServerCallback", "onDescriptorReadRequest: " + descriptor.uuid)
    }

    override fun onDescriptorWriteRequest(
        device: BluetoothDevice,
        requestId: Int,
        descriptor: BluetoothGattDescriptor,
        preparedWrite: Boolean,
        responseNeeded: Boolean,
        offset: Int,
        value: ByteArray
    ) {
        super.onDescriptorWriteRequest(
            device,
            requestId,
            descriptor,
            preparedWrite,
            responseNeeded,
            offset,
            value
        )
        Log.d(
            "GattServerCallback",
            "onDescriptorWriteRequest: " + descriptor.uuid + ",   value: " + String(
                value,
                Charsets.UTF_8
            )
        )
    }

    override fun onExecuteWrite(device: BluetoothDevice, requestId: Int, execute: Boolean) {
        super.onExecuteWrite(device, requestId, execute)
        Log.d(
            "GattServerCallback",
            "onExecuteWrite requestId: $requestId,   execute: " + execute
        )

        // An explicit iterator lets matching entries be removed during the loop without a
        // ConcurrentModificationException.
        val pendingWrite = pendingWrites.iterator()
        while (pendingWrite.hasNext()) {
            val pendingElement = pendingWrite.next()
            if (pendingElement.device == device) {
                // The device's buffer is dropped in both cases, so a cancelled write (execute
                // false) discards its chunks.
                pendingWrite.remove()

                if (execute) {

                    //Pending write operation has been executed, the remote device has sent all packets
                    val bytesOutputStream = ByteArrayOutputStream()
                    for (chunk in pendingElement.chunks) {
                        bytesOutputStream.write(chunk, 0, chunk.size)
                    }

                    Log.d("GattServerCallback", "test: " + String(bytesOutputStream.toByteArray(), Charsets.UTF_8))

                    // The chunks are joined in arrival order and parsed as one message; a result
                    // that still fails to parse is dropped without notice.
                    try {

                        val content = String(bytesOutputStream.toByteArray(), Charsets.UTF_8)
                        val bleMessage = Gson().fromJson(content, BleMessage::class.java)

                        if (bleMessage != null) {
                            Log.d("GattServerCallback", "message: ${bleMessage.content},   sender: ${bleMessage.sender}")
                            // The listener gets an empty value with zero offsets, while the parsed
                            // message goes to reassemble.
                            listener.onWriteReceived(
                                device = device,
                                requestId = requestId,
                                offset = 0,
                                preparedWriteOffset = 0,
                                value = ByteArray(0)
                            )

                            reassemble(bleMessage)
                        }
                    } catch (e: JsonSyntaxException) {

                    }
                }
            }
        }
    }

    override fun onMtuChanged(device: BluetoothDevice?, mtu: Int) {
        super.onMtuChanged(device, mtu)
        Log.d("GattServerCallback", "onMtuChanged: $mtu")
    }

    override fun onNotificationSent(device: BluetoothDevice, status: Int) {
        super.onNotificationSent(device, status)
        Log.d("GattServerCallback", "onNotificationSent")
    }

    //pending write wrapper
    class PendingWrite(val device: BluetoothDevice, value: ByteArray) {
        /**
         * Fragments in arrival order, starting with the one that created this entry.
         */
        val chunks: MutableList<ByteArray>

        init {
            chunks = ArrayList()
            chunks.add(value)
        }
    }

}
