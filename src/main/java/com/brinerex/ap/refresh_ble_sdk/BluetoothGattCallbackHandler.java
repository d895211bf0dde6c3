/*
 * Keeps one shared GATT callback that drives each connection from service discovery to a ready
 * device, and passes notified bytes on for processing. After a successful discovery, findServices
 * runs at stage 0 and subscribes the UUID_NOTIFY characteristic. Each successful descriptor write
 * raises that address's stage in descriptorCounts and runs findServices again: stage 1 subscribes
 * UUID_NOTIFY_HIS and schedules the post-connect reset, while later stages only log.
 * Connection-state changes close the GATT object, update DeviceManager and ask
 * BluetoothDeviceManager to reconnect on error statuses.
 */
package com.brinerex.ap.refresh_ble_sdk;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.brinerex.ap.refresh_ble_sdk.utils.BytesUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.LogUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static com.brinerex.ap.refresh_ble_sdk.UUID_Config.UUID_NOTIFY;
import static com.brinerex.ap.refresh_ble_sdk.UUID_Config.UUID_NOTIFY_HIS;
import static com.brinerex.ap.refresh_ble_sdk.UUID_Config.UUID_NOTIFY_WRITE;
import static com.brinerex.ap.refresh_ble_sdk.UUID_Config.UUID_SERVICE;

/**
 *   Main class for handling data and connection events from the GATT callback.
 */
public class BluetoothGattCallbackHandler {
    private static final String TAG = BluetoothGattCallbackHandler.class.getSimpleName();

    /**
     * Created once in the constructor and returned by getPublicCallback, so every connection
     * shares this callback and its per-address stage map.
     */
    private LocalBluetoothGattCallback mBT_GATT_Callback;

    private BluetoothGattCallback mBLE_Callback;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile BluetoothGattCallbackHandler sInstance = null;

    public ArrayList<BluetoothGatt> connectionQueue = new ArrayList<>();

    private HistoryDataHandler mHistoryHandler;

    /**
     * Private so that getInstance is the only way to get an instance; the history handler and the
     * callback are built here once.
     */
    private BluetoothGattCallbackHandler() {
        mHistoryHandler = new HistoryDataHandler();
        mBT_GATT_Callback = new LocalBluetoothGattCallback();
    }

    /**
     * The notify argument is the stage number. At 0 it subscribes UUID_NOTIFY, at 1 it subscribes
     * UUID_NOTIFY_HIS and schedules the connected setup, and at any other value it subscribes
     * nothing. Example: discovery calls stage 0, the write succeeds and gives stage 1, and the
     * history write succeeds and gives stage 2, which only logs. A non-success status stops before
     * any lookup.
     */
    private void findServices(BluetoothGatt gatt, int status, int notify) {
        if (status !=  BluetoothGatt.GATT_SUCCESS) {
            return;
        }

        String addr = gatt.getDevice().getAddress();
        DeviceManager.getInstance().getDeviceInAllWithBLE_Pattern(addr, true).getDeviceType().getTypeName();

        List<BluetoothGattService> serviceList = gatt.getServices();
        for (int k = 0; k < serviceList.size(); k++) {
            BluetoothGattService service  = serviceList.get(k);

            // UUIDs are compared as strings ignoring case, so a service UUID in upper case still
            // matches.
            if (service.getUuid().toString().equalsIgnoreCase(UUID_SERVICE.toString())) {

                // This runs on every call of findServices, not just the first, so the listener is
                // told about the service once per stage.
                BluetoothDeviceManager.getInstance().getDevicesConnectStateChangedCallback()
                        .onDeviceServiceFound(gatt.getDevice().getAddress(), service);

                LogUtil.d(TAG, "Target service found");
                List<BluetoothGattCharacteristic> charList = service.getCharacteristics();

                for (int i = 0; i < charList.size(); i ++) {
                    BluetoothGattCharacteristic chara = charList.get(i);

                    if (chara.getUuid().toString().equalsIgnoreCase(UUID_NOTIFY.toString())  && notify == 0){
                        LogUtil.debug(TAG,"BLEInstrument NOTIFICATION Charst found " + (UUID_NOTIFY.toString()));
                        // Descriptors are written only if local notification was enabled. Every
                        // descriptor of the characteristic gets ENABLE_NOTIFICATION_VALUE, and
                        // each successful write moves the stage up by one through
                        // onDescriptorWrite. A write that returns false is only logged.
                        if (gatt.setCharacteristicNotification(chara, true)) {
                            List<BluetoothGattDescriptor> _list = chara.getDescriptors();
                            Iterator _iter = _list.iterator();
                            while (_iter.hasNext()) {
                                BluetoothGattDescriptor descriptor = (BluetoothGattDescriptor) _iter.next();
                                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                boolean result1 = gatt.writeDescriptor(descriptor);
                                LogUtil.debug(TAG,"BLEInstrument NOTIFICATION Charst notified 1 " + (result1) + " " + descriptor.getUuid());
                            }
                            LogUtil.d(TAG,"BLEInstrument NOTIFICATION Charst notified 2");
                        }

                    } else if  (chara.getUuid().toString().equalsIgnoreCase(UUID_NOTIFY_HIS.toString()) && notify == 1) {
                        LogUtil.d(TAG, "BLE NOTIFICATION His Charst found");
                        // Same subscribe steps as for UUID_NOTIFY; a successful write here gives
                        // stage 2, which ends the chain.
                        if (gatt.setCharacteristicNotification(chara, true)) {
                            List<BluetoothGattDescriptor> _list = chara.getDescriptors();
                            Iterator _iter = _list.iterator();
                            while (_iter.hasNext()) {
                                BluetoothGattDescriptor descriptor = (BluetoothGattDescriptor) _iter.next();
                                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                boolean result1 = gatt.writeDescriptor(descriptor);
                                LogUtil.d(TAG,"BLE NOTIFICATION His Charst notified 1 " + (result1));
                            }
                            LogUtil.d(TAG,"BLE NOTIFICATION His Charst notified 2");
                        }
                    } else if (chara.getUuid().toString().equalsIgnoreCase(UUID_NOTIFY_WRITE.toString())) {
                        LogUtil.debug(TAG,"BLEInstrument NOTIFICATION_WRITE Charst found" + chara.getUuid());
                    }
                }
            }
        }
        LogUtil.d(TAG,"UUID -> found, end for notification:" + notify);

        // Only the history stage finishes the connection setup, 500 ms later on the main thread.
        if (notify == 1) {
            // The instrument is looked up now, before the delay; if there is none, the delayed
            // task only logs.
            final BLEInstrument ble = BluetoothDeviceManager.getInstance().getBLEInstrumentByMac(gatt.getDevice().getAddress());
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG, " -->>  " + (ble == null));
                    if (ble != null) {
                        // Marks the protocol as connected, records the connect time, resets the
                        // reconnect count to 0 and clears the first-connection flag.
                        BluetoothDeviceManager.getInstance().onBLEProtocolJustConnected(ble);
                        ble.setCurrentConnectedTime(System.currentTimeMillis());
                        ble.setReconnectTimes(0);
                        ble.setIsFirstConn(false);
                    }
                }
            }, 500);
        }
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the null check
     * is repeated inside it.
     */
    public static BluetoothGattCallbackHandler getInstance() {
        if (sInstance == null) {
            synchronized (BluetoothGattCallbackHandler.class) {
                if (sInstance == null) {
                    sInstance = new BluetoothGattCallbackHandler();
                }
            }
        }
        return sInstance;
    }


    //
    //  GATT callback: forwards received data and handles connection state changes
    //
    public class LocalBluetoothGattCallback extends BluetoothGattCallback {

        /**
         * Stage counter for findServices. The stages are tracked per device address in
         * descriptorCounts, and a device's stage is reset on its service discovery.
         */
        private int descriptorCount = 0;

        private final Map<String, Integer> descriptorCounts = new ConcurrentHashMap<>();

        private LocalBluetoothGattCallback() {}

        /**
         * Disconnects, blocks the calling thread for 100 ms, then closes. A null gatt is ignored.
         */
        private void close(BluetoothGatt gatt) {
            if (gatt == null) return;

            gatt.disconnect();
            ThreadUtil.sleep(100);

            gatt.close();
        }


        //
        // fired by  :  BluetoothGatt#writeDescriptor
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
                                      int status) {
            // Only successful writes move the stage, so a failed write stops the subscribe chain
            // for that device.
            if (status == BluetoothGatt.GATT_SUCCESS) {

                Log.e(TAG,descriptor.getCharacteristic().getUuid() + "\t" + ":Enable notification listening succeeded.");
                String addr = gatt.getDevice().getAddress();
                // The stage is kept per device address. A missing entry counts as 0, so the first
                // successful write after discovery gives 0 + 1 = 1 and leads to the history
                // subscription.
                Integer current = descriptorCounts.get(addr);
                int next = (current == null ? 0 : current) + 1;
                descriptorCounts.put(addr, next);
                findServices(gatt, status, next);
            }
        }

        //
        // Hands a copy of the notified bytes to the receive thread
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {

            LogUtil.d("BLE_PY_pRO_TEST", "onCharacteristicChanged(");

            LogUtil.debug(TAG, "Return instruction MAC：" + gatt.getDevice().getAddress());
            LogUtil.debug(TAG,"Return instruction 1：" + BytesUtil.toHexString(characteristic.getValue()) + " - " + characteristic.getUuid());

            // The value is cloned so that the queued bytes are a separate array from the one held
            // by the characteristic.
            SingleThreadForHandleRecvBytes.getInstance().addTask(
                    gatt.getDevice().getAddress(),
                    characteristic.getValue().clone(),
                    false,
                    characteristic.getUuid().toString());
        }

        /**
         * Only logs; the value is printed as an array reference, not as hex.
         */
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {

            LogUtil.d("BLE_PY_pRO_TEST", "onCharacteristicRead(");

            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogUtil.d(TAG,"Read successful -> " + characteristic.getValue());
            }

        }

        /**
         * Only logs a successful write as a hex dump. For example, bytes {0x01, 0xAB} give "01 ab
         * ".
         */
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {

            LogUtil.d("BLE_PY_pRO_TEST", "onCharacteristicWrite(");

            if (status == BluetoothGatt.GATT_SUCCESS) {
                String s = "";
                byte[] value = characteristic.getValue();
                for (int i = 0; i < value.length; i++) {
                    s += String.format("%02x", value[i]) + " ";
                }
                LogUtil.debug(TAG,"Write instruction -> " + s + ", -> " + gatt.getDevice().getAddress() + " - " + characteristic.getUuid());
            }

        }

        /**
         * Here oldStatus is the GATT status and NewStates is the new profile state (0 is
         * GATT_SUCCESS; 2 is connected and 0 disconnected). Two passes run in turn: the first
         * starts discovery, closes or reconnects, and the second updates device records and
         * handles unexpected drops. An error status therefore closes the gatt in both passes.
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int oldStatus, int NewStates) {

            BluetoothDevice deviceWrap = gatt.getDevice();
            String addr = deviceWrap.getAddress();

            BLEInstrument instrument = BluetoothDeviceManager.getInstance().getBLEInstrumentByMac(addr);

            LogUtil.debug(TAG, addr + ": oldStatus="+oldStatus+" NewStates="+NewStates);
            if (oldStatus == 0) {
                if (NewStates == 2) {
                    // Connected
                    gatt.discoverServices();
                } else if (NewStates == 0) {
                    // disconnected
                    close(gatt);
                }
            } else { // Error

                close(gatt);

                if (instrument != null) {
                    // In the first pass any error status triggers connectBy_MAC with the
                    // upper-cased MAC, whatever the new state is.
                    BluetoothDeviceManager.getInstance().connectBy_MAC(instrument.getMac().toUpperCase(), instrument, true);

                }
            }

            if (oldStatus == 0) {
                if (NewStates == 2) {
                    // Connected
                    LogUtil.debug(TAG,"Connect oldStatus="+oldStatus+" NewStates="+NewStates);
                    // Matches the address against the connected list ignoring case and pushes each
                    // matching base device to DeviceManager.
                    Map<String, BLEInstrument> maps = BluetoothDeviceManager.getInstance().getConnectedDeviceList();
                    for (Map.Entry<String, BLEInstrument> entry : maps.entrySet()) {
                        if (addr.equalsIgnoreCase(entry.getKey())) {
                            DeviceManager.getInstance().addOrUpdateDevice(entry.getValue().getBaseDevice());
                        }
                    }
                } else if (NewStates == 0) {
                    // disconnected
                    LogUtil.debug(TAG,"disconnect oldStatus="+oldStatus+" NewStates="+NewStates);
                    close(gatt);
                    if (instrument != null) {
                        instrument.onDeviceDisconnected(instrument.getBaseDevice());

                        DeviceManager.getInstance().addOrUpdateDevice(instrument.getBaseDevice());
                    }
                }

            } else {
                // Error
                close(gatt);
                if (NewStates == 0) {
                    // An unexpected drop is handled only while BluetoothDeviceManager still lists
                    // at least one connected device.
                    int size = BluetoothDeviceManager.getInstance().getConnectedDeviceList().size();
                    if (size > 0) {
                        LogUtil.i(TAG,"Accidental disconnection  oldStatus=" + oldStatus + " NewStates=" + NewStates + " " + addr);
                        // Status 133 reports a connect failure and returns before connectBy_MAC1;
                        // the first pass's connectBy_MAC has already been called by then.
                        if (oldStatus == 133 && NewStates == 0) {   // 133: GATT_ERROR
                            if (instrument != null && instrument.getBaseDevice() != null) {
                                instrument.getBaseDevice().onBLE_ConnectFailed();
                            }
                            return;
                        }

                        if (instrument != null) {
                            instrument.onDeviceDisconnected(instrument.getBaseDevice());

                            BluetoothDeviceManager.getInstance().connectBy_MAC1(instrument.getMac().toUpperCase(), instrument, true);
                        }
                    }

                }
            }

        }

        /**
         * Only logs the negotiated MTU and status.
         */
        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);

            LogUtil.debug("BLE_PY_pRO_TEST", "mtu  -> " + mtu + " - " + status);
        }

        /**
         * Stores the RSSI on the matching instrument and passes it on; callbacks for unknown
         * addresses are ignored.
         */
        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);

            LogUtil.d("onReadRemoteRssi", "0 --> RSSI: " + rssi + ", status:" + status);

            String addr = gatt.getDevice().getAddress();

            BLEInstrument instrument = BluetoothDeviceManager.getInstance().getBLEInstrumentByMac(addr);
            if (instrument == null) {
                return;
            }
            instrument.setRssi(rssi);
            instrument.onRemoteRssi(rssi);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {

            LogUtil.d("BLE_PY_pRO_TEST", "onServicesDiscovered(");

            LogUtil.d(TAG," -> call back onServicesDiscovered " + status);
            // look up all services and find the needed Characteristic
            // for notification setup
            // Back to stage 0, so a rediscovery starts again with the UUID_NOTIFY
            // subscription.
            descriptorCounts.put(gatt.getDevice().getAddress(), 0);
            // The stage is reset before this call, so the descriptor writes that follow count up
            // again from 1. A failed discovery status makes findServices return at once.
            findServices(gatt, status, 0);
        }

    }

    /**
     * Returns the single LocalBluetoothGattCallback built in the constructor.
     */
    public BluetoothGattCallback getPublicCallback() {
        return mBT_GATT_Callback;
    }

    /**
     * Returns false for null arguments, for a characteristic without PROPERTY_NOTIFY, or when the
     * standard 0x2902 client configuration descriptor is missing. Otherwise it returns the result
     * of writeDescriptor. The result of setCharacteristicNotification is not checked.
     */
    public final boolean enableNotifications(BluetoothGatt gatt, BluetoothGattCharacteristic mNotifyCharacter) {
        if(null == gatt || null == mNotifyCharacter) return false;
        int properties = mNotifyCharacter.getProperties();
        if((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) return false;

        LogUtil.debug("BLE", "gatt.setCharacteristicNotification(" + mNotifyCharacter.getUuid() + ", true)");
        gatt.setCharacteristicNotification(mNotifyCharacter, true);
        BluetoothGattDescriptor clientConfig = mNotifyCharacter.getDescriptor(
                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));

        if(clientConfig != null) {
            clientConfig.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            LogUtil.debug("BLE", "Enabling notifications for " + mNotifyCharacter.getUuid());
            LogUtil.debug("BLE", "gatt.writeDescriptor(" + UUID_NOTIFY + ", value=0x01-00)");
            return gatt.writeDescriptor(clientConfig);
        } else {
            LogUtil.d("BLE", "Enabling notifications NULL");
        }
        return false;
    }


    /**
     * Passes the bytes to the history handler and returns false whatever the outcome.
     */
    private boolean handleHistoryData(String mac, byte[] bytes) {
        mHistoryHandler.handleHistoryData(mac, bytes);
        return false;
    }
}
