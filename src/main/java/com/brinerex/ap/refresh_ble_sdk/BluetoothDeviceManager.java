/*
 * Keeps the app-wide registry of Android BLE GATT connections and the instruments bound to them,
 * keyed by MAC address and shared through the getInstance singleton. The connect methods open a
 * GATT through the adapter with the shared callback from BluetoothGattCallbackHandler, record it
 * in the GATT map, and register the instrument as connected or as connecting;
 * onBLEProtocolJustConnected later copies a connecting instrument into the connected map. Writes
 * resolve the device type through DeviceManager, look up service and characteristic UUIDs in
 * UUID_Config, and send sliced commands to the GATT with the same address. Removal notifies the
 * instrument, then disconnects and closes its GATT. MACs are compared ignoring case everywhere,
 * while map keys keep whatever case was inserted.
 */
package com.brinerex.ap.refresh_ble_sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.text.TextUtils;

import com.brinerex.ap.refresh_ble_sdk.utils.ArrayUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.BLE_CMD_Util;
import com.brinerex.ap.refresh_ble_sdk.utils.BytesUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.ContextUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.LogUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.ThreadUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.ToastUtil;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Also acts as an OnLocalBLEDevicesCallback by forwarding every event to
 * RegisteredCallbackManager.
 */
public class BluetoothDeviceManager implements OnLocalBLEDevicesCallback {

    /**
     * Volatile is what makes the double-checked locking in getInstance correct, so another thread
     * never sees a partly built instance.
     */
    private static volatile BluetoothDeviceManager sInstance;

    private static final String TAG = "BluetoothDeviceManager";
    /**
     * Open GATT objects keyed by the address their device reports; the write, duplicate-check and
     * remove paths search only this map.
     */
    private ConcurrentHashMap<String, BluetoothGatt> mSysBtDeviceObjectMap = new ConcurrentHashMap();
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Null until set or until getDevicesConnectStateChangedCallback installs a default; the
     * connect methods check for null and then simply skip the start-connecting notification.
     */
    private OnDeviceBLEConnectStateChangeCallback mDevicesConnectStateChangedCallback;

    /**
     * Connected BLE instruments by MAC
     */
    private ConcurrentHashMap<String,BLEInstrument> mConnectedBLEMap = new ConcurrentHashMap<>();

    /**
     * This map records target mac and ble instrument
     */
    private ConcurrentHashMap<String,BLEInstrument> mConnectingBLEMap = new ConcurrentHashMap<>();

    private ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    /**
     * Just ONE Device Mode
     * Reserved SDK For single connection
     * By Default with list mode
     */
    private boolean isJustOneDevice = false;
    private BluetoothDeviceManager() {

        // Needs ContextUtil to already hold a context; the adapter is captured once here and can
        // only change through setBluetoothAdapter.
        this.mBluetoothManager = (BluetoothManager)(ContextUtil.getContext().getSystemService(Context.BLUETOOTH_SERVICE));
        this.mBluetoothAdapter = mBluetoothManager.getAdapter();

    }

    public static BluetoothDeviceManager getInstance() {

        // The second null check inside the lock stops two threads that both passed the first check
        // from each building an instance.
        if(sInstance == null) {

            synchronized (BluetoothDeviceManager.class) {


                if(sInstance == null) {

                    sInstance = new BluetoothDeviceManager();

                }

            }

        }

        return sInstance;

    }

    /**
     * Add a ble SM instrument to keeper list
     * @param bleInstrument
     */
    public void addBLE_ToConnectedList(BLEInstrument bleInstrument) {

        // Drops any entry whose key equals the MAC ignoring case, so an old key "aa:bb:…" is
        // replaced by the new key "AA:BB:…" rather than kept beside it; removing during this loop
        // is allowed by ConcurrentHashMap's weakly consistent iterators.
        for(Map.Entry<String, BLEInstrument> bleInstrumentEntry: mConnectedBLEMap.entrySet()) {

            if(bleInstrument.getMac().equalsIgnoreCase(bleInstrumentEntry.getKey())) {
                mConnectedBLEMap.remove(bleInstrumentEntry.getKey());
            }

        }

        mConnectedBLEMap.put(bleInstrument.getMac(), bleInstrument);

    }


    /**
     * Linear, case-insensitive scan because keys may differ in case from the caller's MAC; returns
     * the first match or null.
     */
    public BluetoothGatt checkDuplicatedGATT(String deviceMac) {

        for(Map.Entry<String, BluetoothGatt> sysBtGATTObjectEntry : mSysBtDeviceObjectMap.entrySet()) {

            if(deviceMac.equalsIgnoreCase(sysBtGATTObjectEntry.getKey())) {
                return sysBtGATTObjectEntry.getValue();
            }

        }
        return null;

    }

    /**
     * Here auto_connect only decides whether an existing GATT for this MAC is closed first;
     * connectGatt always receives false. On success the instrument goes straight into the
     * connected map, unlike connectBy_MAC1, which parks it in the connecting map.
     */
    public synchronized boolean connectBy_MAC(String MAC, BLEInstrument bleInstrument, boolean auto_connect) {

        // Init Mac
        if(TextUtils.isEmpty(bleInstrument.getMac())) {
            // The MAC is only filled in when empty, so an instrument that already has a MAC keeps
            // it, and the connected map is keyed by that MAC.
            bleInstrument.setMac(MAC);
        }

        // Disconnect other devices
        if(isJustOneDevice) {

            // In single-device mode every open GATT is removed, disconnected and closed before the
            // new connection, with a 100 ms pause between disconnect and close.
            for(Map.Entry<String, BluetoothGatt> sysBtGATTObjectEntry : mSysBtDeviceObjectMap.entrySet()) {
                BluetoothGatt btGatt = sysBtGATTObjectEntry.getValue();
                // Remove out
                mSysBtDeviceObjectMap.remove(sysBtGATTObjectEntry.getKey());
                btGatt.disconnect();
                ThreadUtil.sleep(100);
                btGatt.close();
            }

        }

        // Close an existing GATT for the same MAC before reconnecting
        if(auto_connect) {
            BluetoothGatt duplicated_GATT = checkDuplicatedGATT(MAC);
            if(duplicated_GATT != null) {
                // Removes by value, so the entry goes whatever case its key was stored under.
                mSysBtDeviceObjectMap.values().remove(duplicated_GATT);
                duplicated_GATT.disconnect();
                ThreadUtil.sleep(100);
                duplicated_GATT.close();
            }
        }

        // Android returns a device object for any well-formed address without scanning and throws
        // IllegalArgumentException for a malformed one, so this null branch does not catch a bad
        // MAC.
        BluetoothDevice bleDevice = mBluetoothAdapter.getRemoteDevice(MAC);
        // No Devices Found.
        if(bleDevice == null) {
            return false;
        }
        /**
         * Device start connecting.
         */
        if(mDevicesConnectStateChangedCallback != null) {

            mDevicesConnectStateChangedCallback.onDeviceStartConnecting(MAC);

        }
        LogUtil.debug("BLE_PY_pRO_TEST","start conn "+bleDevice.hashCode());
        // The result of the connection attempt arrives later on the shared callback; true from
        // this method only means the attempt started.
        BluetoothGatt bluetoothGatt = bleDevice.connectGatt(ContextUtil.getContext(), false,
                BluetoothGattCallbackHandler.getInstance().getPublicCallback());
        if(bluetoothGatt == null) {
            return false;
        }
        LogUtil.debug("BLE_PY_pRO_TEST","end conn "+bluetoothGatt.hashCode());
        /**
         * Insert the map record.
         */
        mSysBtDeviceObjectMap.put(bluetoothGatt.getDevice().getAddress(), bluetoothGatt);
        addBLE_ToConnectedList(bleInstrument);

        LogUtil.d("BLE_PY_pRO_TEST", "ble connected "+mSysBtDeviceObjectMap.size());

        return true;
    }

    /**
     * Try Connnect the device.
     *
     * @param MAC
     * @param bleInstrument
     * @param auto_connect
     * @return
     */
    public  synchronized boolean connectBy_MAC1(String MAC, BLEInstrument bleInstrument, boolean auto_connect) {


        // An empty MAC or a disabled adapter shows a toast and fails before any map or instrument
        // is touched.
        if(TextUtils.isEmpty(MAC)) {
            ToastUtil.makeShortToast("MAC  is invalid -->" + MAC);
            return false;
        }

        if(!mBluetoothAdapter.isEnabled()) {
            ToastUtil.makeShortToast("Bluetooth is closed!");
            return false;
        }

        if(TextUtils.isEmpty(MAC)) {
            return false;
        }

        if(TextUtils.isEmpty(bleInstrument.getMac())) {
            bleInstrument.setMac(MAC);
        }

        BluetoothGatt duplicated_GATT = null;
        // In list mode only the GATT whose key matches the MAC is closed; in single-device mode
        // duplicated_GATT is never reset to null, so every open GATT is removed and closed, with a
        // 200 ms pause each.
        for(Map.Entry<String, BluetoothGatt> sysBtGATTObjectEntry : mSysBtDeviceObjectMap.entrySet()) {

            duplicated_GATT = sysBtGATTObjectEntry.getValue();

            if(!isJustOneDevice) {
                if(!MAC.equalsIgnoreCase(sysBtGATTObjectEntry.getKey())) {
                    duplicated_GATT = null;
                }
            }

            LogUtil.d("connectBy_MAC", " -> find same : " + MAC + ", " + (duplicated_GATT == null));
            if(duplicated_GATT != null) {
                mSysBtDeviceObjectMap.remove(sysBtGATTObjectEntry.getKey());
                duplicated_GATT.disconnect();
                ThreadUtil.sleep(200);
                duplicated_GATT.close();
            }

        }

        BluetoothDevice bleDevice = mBluetoothAdapter.getRemoteDevice(MAC);
        // No Devices Found.
        if(bleDevice == null) {
            return false;
        }
        /**
         * Device start connecting.
         */
        if(mDevicesConnectStateChangedCallback != null) {

            mDevicesConnectStateChangedCallback.onDeviceStartConnecting(MAC);

        }

        // On Start
        bleInstrument.setMac(MAC);
        bleInstrument.setBluetoothDevice(bleDevice);
        // Counts each attempt that gets this far, whether or not connectGatt then succeeds.
        bleInstrument.setReconnectTimes(bleInstrument.getReconnectTimes() + 1);



        // The instrument waits here until onBLEProtocolJustConnected copies it into the connected
        // map; it stays in this map even if connectGatt returns null below.
        mConnectingBLEMap.put(bleInstrument.getMac(),bleInstrument);
        bleInstrument.onDeviceConnecting(bleInstrument.getBaseDevice());

        BluetoothGatt bluetoothGatt = bleDevice.connectGatt(ContextUtil.getContext(), false,
                BluetoothGattCallbackHandler.getInstance().getPublicCallback());
        if(bluetoothGatt == null) {
            return false;
        }
        /**
         * Insert the map record.
         */
        mSysBtDeviceObjectMap.put(bluetoothGatt.getDevice().getAddress(), bluetoothGatt);


        return true;
    }

    /**
     * Prefers the instrument attached to DeviceManager's BaseDevice for this MAC; otherwise it
     * searches the connected map and then the connecting map.
     */
    public BLEInstrument getBLEInstrumentByMac(String MAC) {
        BLEInstrument result = null;

        // Prefer the instrument of the known BaseDevice, else search the local maps

        BaseDevice deviceInAllWithBLE_Pattern = DeviceManager.getInstance().getDeviceInAllWithBLE_Pattern(MAC);
        BLEInstrument tmp = null;
        if (null != deviceInAllWithBLE_Pattern) {
            Instrument instrument = deviceInAllWithBLE_Pattern.getInstrument();
            if (instrument instanceof BLEInstrument) {
                tmp = (BLEInstrument)instrument;
            }
        }

        if (tmp != null) {
            result = tmp;
        } else {
            result = getBLEInstrumentByMac(MAC,false);
        }

        return result;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return mBluetoothAdapter;
    }

    public BluetoothManager getBluetoothManager() {
        return mBluetoothManager;
    }

    /**
     * Returns the live map, so callers that change it change this manager's state.
     */
    public ConcurrentHashMap<String, BluetoothGatt> getSysBtDeviceObjectList() {

        return mSysBtDeviceObjectMap;

    }
    /**
     * Closes every GATT without a pause and clears the connected map; instruments are not
     * notified, and the connecting map is left as it is.
     */
    public boolean removeAllDevice() {
        for (Map.Entry<String, BluetoothGatt> sysBtGATTObjectEntry : mSysBtDeviceObjectMap.entrySet()) {
            BluetoothGatt bluetoothGatt = sysBtGATTObjectEntry.getValue();
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            mSysBtDeviceObjectMap.remove(sysBtGATTObjectEntry.getKey());
        }

        mConnectedBLEMap.clear();
        return true;
    }

    /**
     * Removes every connected instrument whose MAC matches ignoring case, calling
     * onDeviceDisconnected on each, then closes the GATT; ret is never changed, so the result is
     * always true.
     */
    public synchronized boolean removeDevice(String MAC) {


        boolean ret = true;


        for(Map.Entry<String, BLEInstrument> bleInstrumentEntry : mConnectedBLEMap.entrySet()) {

            BLEInstrument bleInstrument = bleInstrumentEntry.getValue();
            if(bleInstrument != null && bleInstrument.getMac().equalsIgnoreCase(MAC)) {

                mConnectedBLEMap.remove(bleInstrumentEntry.getKey());

                /**
                 * On disconnected calls
                 */

                LogUtil.d(TAG, "removeDevice() callback");
                // Runs while this manager's lock is held, because the method is synchronized.
                bleInstrument.onDeviceDisconnected(bleInstrument.getBaseDevice());


            }

        }


        LogUtil.debug(TAG, "removeDevice() " + MAC + ", result -> " + ret);

        BluetoothGatt duplicateGATT = checkDuplicatedGATT(MAC);

        // Order is disconnect, a 100 ms pause, close, and only then removal from the map by value.
        if(duplicateGATT != null) {
            duplicateGATT.disconnect();
            ThreadUtil.sleep(100);
            duplicateGATT.close();
            mSysBtDeviceObjectMap.values().remove(duplicateGATT);

        }


        LogUtil.debug(TAG, "mSysBtDeviceObjectMap :" + mSysBtDeviceObjectMap.toString());

        return ret;

    }

    public void setBluetoothAdapter(BluetoothAdapter mBluetoothAdapter) {
        this.mBluetoothAdapter = mBluetoothAdapter;
    }

    public void setBluetoothManager(BluetoothManager mBluetoothManager) {
        this.mBluetoothManager = mBluetoothManager;
    }

    public void setDevicesConnectStateChangedCallback(OnDeviceBLEConnectStateChangeCallback mDevicesConnectStateChangedCallback) {
        this.mDevicesConnectStateChangedCallback = mDevicesConnectStateChangedCallback;
    }

    public synchronized boolean writeBytesBy_Mac(String target_device_mac, byte[] bytes) {

        LogUtil.debug(TAG, "sending -> " + Arrays.toString(bytes) + "size() -> " + mSysBtDeviceObjectMap.size());

        // Passing null extra routes the two-argument form into the full write.
        return writeBytesBy_Mac(target_device_mac, bytes, null);

    }

    public synchronized boolean writeBytesBy_Mac(String target_device_mac, byte[] bytes, Object extra) {

        // A null result means DeviceManager doesn't know the MAC, and the write fails with false
        // before any UUID lookup.
        BaseDevice tmpBaseDevice = DeviceManager.getInstance().getDeviceInAllWithBLE_Pattern(target_device_mac, true);

        if(tmpBaseDevice == null) {
            LogUtil.debug(TAG, "BaseDevice not found. Maybe is disconnected." + target_device_mac);
            return false;
        }

        String device_type_name = tmpBaseDevice.getDeviceType().getTypeName();

        // get UUIDs
        UUID[] uuIDS = UUID_Config.getUUIDs(device_type_name);

        boolean ret = true;// check writable objects

        // Empty bytes or no UUIDs for the device type both return true without writing anything,
        // with the same "No UUID found" toast in either case.
        if(ArrayUtil.isEmpty(bytes) || uuIDS == null) {

            ret = true; // pass as pass

            ToastUtil.makeShortToast("No UUID found." + device_type_name);

            LogUtil.debug(TAG, "writeBytesBy_Mac() -> "  + device_type_name + ", " + target_device_mac + " " + (bytes == null) + " " + ArrayUtil.isEmpty(bytes) + " " + (uuIDS==null));

        } else {

            // ret starts false and is ORed with each writeCharacteristic result, so it is true if
            // any slice was accepted: results false, true, false give true. It stays false when no
            // GATT has this address or no matching service or characteristic exists.
            ret = false; // true once a slice is written
            for(Map.Entry<String, BluetoothGatt> sysBtGATTObjectEntry : mSysBtDeviceObjectMap.entrySet()) {

                // Fetch the bluetooth gatt object and to write the bytes.
                BluetoothGatt sysBtGATTObject = sysBtGATTObjectEntry.getValue();

                LogUtil.debug(TAG, "sending gatt -> " + sysBtGATTObject.getDevice().getAddress() + " target -> " + target_device_mac);

                // if MAC not Equals. continue the next one.
                if(!sysBtGATTObject.getDevice().getAddress().equalsIgnoreCase(target_device_mac)) {
                    continue;
                }


                // get services
                List<BluetoothGattService> gattServices = sysBtGATTObject.getServices();

                for(BluetoothGattService service : gattServices) {

                    // found the writable UUID service
                    if(service.getUuid().toString().equalsIgnoreCase(uuIDS[0].toString())) {

                        List<BluetoothGattCharacteristic> characteristicList = service.getCharacteristics();

                        // Find write From chars
                        for(BluetoothGattCharacteristic characteristic : characteristicList) {

                            // The BLE is writable
                            if(characteristic.getUuid().toString().equalsIgnoreCase(uuIDS[1].toString())) {

                                // BLE_CMD_Util splits the payload into command slices, and each
                                // slice is set on the characteristic and written in order.
                                byte[][] sliceBytes = BLE_CMD_Util.separateBytesAndGenCommands(bytes);

                                for(byte[] slice : sliceBytes) {
                                    LogUtil.debug(TAG, "sending last -> " + BytesUtil.toHexString(slice) + " -> " + uuIDS[1]);
                                    characteristic.setValue(slice);
                                    ret |= sysBtGATTObject.writeCharacteristic(characteristic);

                                    // Android allows only one pending GATT operation per
                                    // connection and rejects a write started before the previous
                                    // one finishes, so multi-slice sends pause 50 ms between
                                    // slices.
                                    if(sliceBytes.length > 1) {
                                        ThreadUtil.sleep(50);
                                    }
                                }
                            }

                        }

                    }

                }

            }

        }

        return ret;

    }


    /**
     * ConnOnly true limits the search to the connected map. That scan does not break, so the last
     * match wins; the connecting-map scan stops at the first match.
     */
    public BLEInstrument getBLEInstrumentByMac(String MAC, boolean ConnOnly) {
        BLEInstrument bleInstrument = null;

        for(BLEInstrument device : mConnectedBLEMap.values()) {

            if(device != null) {
                if (device.getMac().equalsIgnoreCase(MAC)) {
                    bleInstrument = device;
                }
            }

        }

        if(bleInstrument == null && !ConnOnly) {
            for(BLEInstrument bleInstrumentTMP : mConnectingBLEMap.values()) {
                if(bleInstrumentTMP != null) {
                    if (MAC.equalsIgnoreCase(bleInstrumentTMP.getMac())) {
                        bleInstrument = bleInstrumentTMP;
                        break;
                    }
                }
            }
        }

        return bleInstrument;
    }

    /**
     * Both getters expose live maps rather than snapshots.
     */
    public ConcurrentHashMap<String,BLEInstrument> getConnectedDeviceList() {
        return mConnectedBLEMap;
    }

    public ConcurrentHashMap<String,BLEInstrument> getConnectingBLEList() {
        return mConnectingBLEMap;
    }

    /**
     * get devices connection state callbak
     */
    public OnDeviceBLEConnectStateChangeCallback getDevicesConnectStateChangedCallback() {

        // Installs a default callback on first call, so from then on the connect methods will
        // notify that default.
        if(mDevicesConnectStateChangedCallback == null) {
            mDevicesConnectStateChangedCallback = new DefaultDevicesConnectStateChangeCallback();
        }

        return mDevicesConnectStateChangedCallback;

    }

    @Override
    public void onDeviceFound(BaseDevice device) {
        // All five event methods forward to the same registered list; device events pass the
        // device (the disconnect MAC is not forwarded), scan events pass nothing.
        RegisteredCallbackManager.getInstance().callInOnLocalBLEDevicesCallbackList(device);
    }

    @Override
    public void onDeviceConnected(BaseDevice device) {
        RegisteredCallbackManager.getInstance().callInOnLocalBLEDevicesCallbackList(device);
    }

    @Override
    public void onDeviceDisconnected(BaseDevice device, String MAC) {
        RegisteredCallbackManager.getInstance().callInOnLocalBLEDevicesCallbackList(device);
    }

    @Override
    public void onScanDevice() {
        RegisteredCallbackManager.getInstance().callInOnLocalBLEDevicesCallbackList();
    }

    @Override
    public void onScanFinish() {
        RegisteredCallbackManager.getInstance().callInOnLocalBLEDevicesCallbackList();
    }

    public boolean writeBytesBy_Mac(BLEInstrument bleInstrument, byte[] bytes_message) {
        // Sends using the instrument's MAC through the two-argument overload.
        return writeBytesBy_Mac(bleInstrument.getMac(),bytes_message);
    }


    /**
     *  On protocol connect this
     *  Move to map
     */

    public void onBLEProtocolJustConnected(BLEInstrument bleInstrument) {
        String MAC = bleInstrument.getMac();
        LogUtil.d(TAG, " instruments -> " + mConnectingBLEMap);

        // A matching connecting entry is copied into the connected map and stays in the connecting
        // map. onBLEProtocolConnect is called on the argument instrument, not on the entry found.
        for(Map.Entry<String,BLEInstrument> bleInstrumentEntry : mConnectingBLEMap.entrySet()) {

            if(MAC.equalsIgnoreCase(bleInstrumentEntry.getKey())) {

                addBLE_ToConnectedList(bleInstrumentEntry.getValue());
                bleInstrument.onBLEProtocolConnect();
            }

        }

    }

    public BLEInstrument getFirstConnectedDevice() {

        LogUtil.error(TAG, "Device count -> " + mConnectedBLEMap.size());

        // ConcurrentHashMap iteration does not follow insertion order, so "first" is any connected
        // instrument; the hasNext check covers a removal between the size check and the iteration.
        if(mConnectedBLEMap.size() > 0) {
            Iterator<BLEInstrument> iterator = mConnectedBLEMap.values().iterator();
            return iterator.hasNext() ? iterator.next() : null;
        } else {
            return null;
        }
    }
}
