/*
 * Wraps one BLE instrument. Each overridden event callback logs a numbered line and forwards the
 * event to the inherited mBaseDevice, and onDeviceDisconnected also records the disconnect time.
 * Single commands go out through the BluetoothDeviceManager singleton keyed on this instrument,
 * and disconnecting asks the same manager to drop the device by mBaseDevice's MAC. The class also
 * keeps per-device connection bookkeeping (reconnect count, disconnect code and times,
 * first-connection flag), which isContinueToConn reads to decide whether another connect attempt
 * is allowed.
 */
package com.brinerex.ap.refresh_ble_sdk;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.brinerex.ap.refresh_ble_sdk.utils.LogUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.ToastUtil;

import org.json.JSONObject;

public class BLEInstrument extends Instrument {
    public static final String TAG = BLEInstrument.class.getSimpleName();
    /**
     * Used by isContinueToConn only while isFirstConn is set; because the test is a strict >,
     * reconnectTimes may reach 3 and still allow another attempt.
     */
    public static final int MAX_INIT_CONNECT_TIMES = 3;

    private BluetoothDevice bluetoothDevice;
    private int rssi;
    private String mac;
    private String name;
    private boolean isStartTest;
    /**
     * Changed only through setReconnectTimes in this class, so callers must raise it themselves
     * for the limit in isContinueToConn to take effect.
     */
    private int reconnectTimes;//重连的次数
    private int lastDisconnectCode;
    /**
     * Set to System.currentTimeMillis() by onDeviceDisconnected, or directly through its setter.
     */
    private long lastDisconnectedTime;
    private long currentConnectedTime;
    /**
     * Defaults to false, and while it is false isContinueToConn allows connecting no matter how
     * many retries have happened.
     */
    private boolean isFirstConn;

    private int batteryRemaining;

    /**
     * 測試
     */
    private int count = 0;
    private int testID;

    // event
    @Override public void onConnectStateChanged(BaseDevice device, String event) {
        // count is post-incremented by every callback's log line, so the first logged event shows
        // 0 and the numbers keep rising across all event types for the life of this object.
        LogUtil.d(TAG, "BLEInstrument " + (count++) + "onConnectStateChanged");
        // mBaseDevice is not assigned in this class and is used without a null check, so it must
        // be set before any callback arrives or a NullPointerException is thrown.
        mBaseDevice.onConnectStateChanged(device, event);
    }

    public void onBLEProtocolConnect() {
        LogUtil.d(TAG, "BLEInstrument " + (count++) + " onBLEProtocolConnect");
        // Forwards to onBLE_Connected with no device argument, unlike onDeviceBLE_Connected below.
        mBaseDevice.onBLE_Connected();
    }

    @Override
    public void onCommandSend(BaseDevice device, byte[] data) {
        LogUtil.d(TAG, "BLEInstrument " + (count++) +"onCommandSend");
        mBaseDevice.onCommandSend(device, data);
    }

    @Override
    public void onDeviceConnected(BaseDevice device) {
        LogUtil.d(TAG, "BLEInstrument " + (count++) +"onDeviceConnected");
        mBaseDevice.onDeviceConnected(device);
    }

    @Override
    public void onDeviceDisconnected(BaseDevice device) {
        LogUtil.d(TAG, "BLEInstrument " + (count++) +"onDeviceDisconnected");
        // The timestamp is taken before forwarding, so code reached through mBaseDevice can
        // already read the new value from getLastDisconnectedTime().
        lastDisconnectedTime = System.currentTimeMillis();
        mBaseDevice.onDeviceDisconnected(device);
    }

    @Override
    public void onDeviceReconnected(BaseDevice device) {
        LogUtil.d(TAG, "BLEInstrument " + (count++) +"onDeviceReconnected");
        mBaseDevice.onDeviceReconnected(device);
    }

    @Override
    public void onDeviceBLE_Connected(BaseDevice device) {
        LogUtil.d(TAG, "BLEInstrument " + (count++) +"onDeviceBLE_Connected");
        mBaseDevice.onDeviceBLE_Connected(device);
    }

    @Override
    public void onDeviceConnecting(BaseDevice device) {
        LogUtil.d(TAG, "BLEInstrument " + (count++) +"onDeviceConnecting");
        mBaseDevice.onDeviceConnecting(device);
    }

    @Override
    public void onDeviceReconnecting(BaseDevice device) {
        LogUtil.d(TAG, "BLEInstrument " + (count++) +"onDeviceReconnecting");
        mBaseDevice.onDeviceReconnecting(device);
    }

    @Override
    public void onDeviceConnFailed(BaseDevice device) {
        LogUtil.d(TAG, "BLEInstrument " + (count++) +"onDeviceConnFailed");
        mBaseDevice.onDeviceConnFailed(device);
    }

    @Override
    public void onDeviceConnRejected(BaseDevice device, int code, String errMsg) {
        LogUtil.d(TAG, "BLEInstrument " + (count++) +"onDeviceConnRejected");
        mBaseDevice.onDeviceConnRejected(device, code, errMsg);
    }


    @Override
    public <T extends Number> void onChannelDataRefreshed(BaseDevice device, int channelNumber,
                                                          T value) {
        LogUtil.d(TAG, "BLEInstrument " + (count++) +" onChannelDataRefreshed");
        // The value keeps its Number subtype, for example Integer or Float, when passed on.
        mBaseDevice.onChannelDataRefreshed(device, channelNumber, value);
    }

    /** Callback for data transfer **/
    @Override
    public void onRecvData(BaseDevice device, byte[] data) {
        LogUtil.d(TAG, "BLEInstrument " + (count++) +" onRecvData");
        mBaseDevice.onRecvData(device, data);
    }

    @Override
    public void onRecvHisData(BaseDevice device, JSONObject jsonPkg) {
        LogUtil.d(TAG, "BLEInstrument " + (count++) +" onRecvHisData");
        mBaseDevice.onRecvHisData(device, jsonPkg);
    }

    @Override
    public void onRemoteRssi(int rssi) {
        LogUtil.d(TAG, "BLEInstrument " + (count++) +" onRemoteRssi");
        mBaseDevice.onRemoteRssi(rssi);
    }

    @Override
    public void onSamplingStarted(BaseDevice device) {
        LogUtil.d(TAG, "BLEInstrument " + (count++) +" onSamplingStarted");
        mBaseDevice.onSamplingStarted(device);
    }

    @Override
    public void onSamplingStopped(BaseDevice device) {
        LogUtil.d(TAG, "BLEInstrument " + (count++) +" onSamplingStopped");
        mBaseDevice.onSamplingStopped(device);
    }

    @Override
    public void disconnThisDevice() {
        // Removal is keyed on mBaseDevice's MAC, not on this object's own mac field.
        BluetoothDeviceManager.getInstance().removeDevice(mBaseDevice.getMac());
    }

    /**
     * Unlike the two-argument onRecvData, this overload first logs the SDK validity value and
     * notifies RegisteredCallbackManager with mBaseDevice, then forwards the data.
     */
    public void onRecvData(Object token, BaseDevice device, byte[] data) {
        LogUtil.i(TAG, RefreshBLEPlatform.getInstance().getValiditySDK() + "\tCallback device：" + mBaseDevice);
        RegisteredCallbackManager.getInstance().callInOnLocalBLEDevicesCallbackList(mBaseDevice);
        mBaseDevice.onRecvData(device, data);
    }


    @Override
    public boolean sendCMD(byte[][] cmdData) {
        return false;
    }

    @Override
    public boolean sendCMD(byte[] cmdData) {
        // A null payload is rejected with a short toast and false before it reaches the manager,
        // so writeBytesBy_Mac never receives null from here.
        if (cmdData == null) {
            ToastUtil.makeShortToast("The bytes to send is null");
            return false;
        }
        // Passes this instrument rather than a MAC string and returns the manager's boolean
        // unchanged.
        return BluetoothDeviceManager.getInstance().writeBytesBy_Mac(this, cmdData);
    }

    public void handleCmd(byte[] data, Object userInfo, boolean isNeedCallback) {
        Log.e(TAG, "handleCmd()");
        // Parsing is left entirely to mBaseDevice.parseData; the log line is written at error
        // level on every call.
        mBaseDevice.parseData(data);
    }

    @Override
    public String toString() {
        // Shows only mac and name, so two instruments with the same MAC and name print
        // identically.
        return "BLEInstrument{" +
                "mac='" + mac + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * Refuses only when isFirstConn is true and reconnectTimes exceeds MAX_INIT_CONNECT_TIMES:
     * with isFirstConn true, 3 gives true and 4 gives false; with isFirstConn false, even 100
     * gives true.
     */
    public boolean isContinueToConn() {
        if (isFirstConn) {
            if (reconnectTimes > MAX_INIT_CONNECT_TIMES) {
                return false;
            } else {
                return true;
            }
        }

        return true;
    }


    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public int getReconnectTimes() {
        return reconnectTimes;
    }

    public void setReconnectTimes(int reconnectTimes) {
        this.reconnectTimes = reconnectTimes;
    }

    public int getLastDisconnectCode() {
        return lastDisconnectCode;
    }

    public void setLastDisconnectCode(int lastDisconnectCode) {
        this.lastDisconnectCode = lastDisconnectCode;
    }

    public long getLastDisconnectedTime() {
        return lastDisconnectedTime;
    }

    public void setLastDisconnectedTime(long lastDisconnectedTime) {
        this.lastDisconnectedTime = lastDisconnectedTime;
    }

    public long getCurrentConnectedTime() {
        return currentConnectedTime;
    }

    public void setCurrentConnectedTime(long currentConnectedTime) {
        this.currentConnectedTime = currentConnectedTime;
    }

    public boolean isFirstConn() {
        return isFirstConn;
    }

    public void setIsFirstConn(boolean isFirstConn) {
        this.isFirstConn = isFirstConn;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isStartTest() {
        return isStartTest;
    }

    public void setStartTest(boolean startTest) {
        isStartTest = startTest;
    }

    public int getTestID() {
        return testID;
    }

    public void setTestID(int testID) {
        this.testID = testID;
    }

    public int getBatteryRemaining() {
        return batteryRemaining;
    }

    public void setBatteryRemaining(int batteryRemaining) {
        this.batteryRemaining = batteryRemaining;
    }
}
