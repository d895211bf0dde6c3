/*
 * Runs timed Bluetooth LE scans through one shared instance and passes found devices to a single,
 * weakly held listener. startBLEScan checks the adapter and the location permission and returns a
 * status code, then queues scanBLE on the thread pool. scanBLE marks a scan as running, tells the
 * listener it started, and starts a platform scan whose timer stops it after sScanDuration
 * milliseconds, clears isScanning and tells the listener it ended. Each platform result goes
 * through InnerLeScannerCallback, which filters by name and the RF-only flag, notifies the
 * listener and registers the device with DeviceManager.
 */
package com.brinerex.ap.refresh_ble_sdk;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.brinerex.ap.refresh_ble_sdk.utils.BytesUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.ContextUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.LogUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.PermissionCheckUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.ThreadPool;
import com.brinerex.ap.refresh_ble_sdk.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BLE_Scanner {
    private static final String TAG = BLE_Scanner.class.getSimpleName();
    /**
     * Set before the scan starts and cleared only by the timer task, so it blocks new scans for
     * the whole scan duration, whether or not results arrive or the scan fails.
     */
    private boolean                                isScanning                     = false;
    private        boolean                         isScanRFOnly                   = true; // 默认只扫描RF域的设备
    /**
     * Maps device name to MAC for every accepted result, so two devices with the same name keep
     * only the MAC seen last.
     */
    private        Hashtable<String, String>       mScanResult                    = new Hashtable<>();
    private        BluetoothAdapter                mBluetoothAdapter;
    private        BluetoothLeScanner              mBluetoothScanner;
    private        Timer                           mTimer;
    /**
     * The listener is held weakly, so the caller must keep its own strong reference or every
     * notification is silently skipped once it is collected.
     */
    private        WeakReference<OnLocalBLEScanCallback> mBleScanResultCallbackRef;
    private        InnerLeScanCallback             mLowVersionLeScanCallback;
    private        InnerLeScannerCallback          mLeScanCallback;
    private static BLE_Scanner                     sInstance;
    /**
     * Scan length in milliseconds, shared by all scans; 10000 gives a 10 second scan.
     */
    private static int                             sScanDuration                  = 10000;

    private BLE_Scanner() {
    }

    /**
     * 在开始之前,检查环境,这包括:
     * 1.该设备是否支持ble
     * 2.蓝牙是否打开
     * 3.是否获得操作位置的权限
     *
     * @return 返回运行状态码
     */
    private int checkBLEEnvironmental() {
        // Also refreshes mBluetoothAdapter, which the scan methods and timer tasks use afterwards,
        // so this must run before any scan starts.
        BluetoothManager manager = (BluetoothManager) ContextUtil.getContext()
                .getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = manager.getAdapter();

        if (mBluetoothAdapter == null) {
            ToastUtil.makeLongToast("this device doesn't support BLE.");
            return 81;
        }

        if (!mBluetoothAdapter.isEnabled()) {
            ToastUtil.makeLongToast("the BT on this device doesn't open.");
            return 83;
        }

        // Only the permission check shows no toast; the caller learns of it from the returned 84.
        if (!PermissionCheckUtil.checkPermission(ContextUtil.getContext(),
                "android.permission" +
                ".ACCESS_FINE_LOCATION")) {
            return 84;
        }

        return 0;
    }

    public static BLE_Scanner getInstance() {
        if (sInstance == null) {
            synchronized (BLE_Scanner.class) {
                if (sInstance == null) {
                    sInstance = new BLE_Scanner();
                }
            }
        }
        return sInstance;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void newBLEScan(boolean isNeedRealization) {
        // The callback is created once and reused, so the isNeedRealization value from the first
        // scan stays for all later scans.
        if(mLeScanCallback == null){
            mLeScanCallback = new InnerLeScannerCallback(isNeedRealization);
        }
        mBluetoothScanner = mBluetoothAdapter.getBluetoothLeScanner();

        mBluetoothScanner.startScan(mLeScanCallback);

        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                LogUtil.d(TAG, "BLE scan end");
                // The scan is stopped only while Bluetooth is still usable; if the check fails
                // here, stopScan is skipped, but isScanning is still reset and onScanEnd is still
                // sent.
                if (checkBLEEnvironmental() == 0) {
                    mBluetoothScanner.stopScan(mLeScanCallback);
                }

                isScanning = false;
                if(mBleScanResultCallbackRef != null && mBleScanResultCallbackRef.get() != null){
                    mBleScanResultCallbackRef.get().onScanEnd();
                }
            }
        }, sScanDuration);
    }

    private void oldLeScan(boolean isNeedRealization) {
        if(mLowVersionLeScanCallback == null){
            mLowVersionLeScanCallback = new InnerLeScanCallback(isNeedRealization);
        }

        mBluetoothAdapter.startLeScan(mLowVersionLeScanCallback);

        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                LogUtil.d(TAG, "BLE scan end");
                if (checkBLEEnvironmental() == 0) {
                    mBluetoothAdapter.stopLeScan(mLowVersionLeScanCallback);
                }

                isScanning = false;
                if(mBleScanResultCallbackRef != null && mBleScanResultCallbackRef.get() != null){
                    mBleScanResultCallbackRef.get().onScanEnd();
                }
            }
        }, sScanDuration);
    }


    private void scanBLE(boolean isNeedRealization) {
        if(isScanning){
            return;
        }

        if(mBleScanResultCallbackRef != null && mBleScanResultCallbackRef.get() != null){
            mBleScanResultCallbackRef.get().onScanStart();
        }

        isScanning = true;
        newBLEScan(isNeedRealization);
    }


    /**
     * 获取Local Ble的扫描时长
     * @return 扫描时长,单位为秒
     */
    public int getLocalBleScanDuration(){
        // Integer division, so 10000 ms gives 10 and any remainder below a second is dropped.
        return sScanDuration / 1000;
    }

    public boolean removeCallback(OnLocalBLEScanCallback callback) {
        // Clears the listener only when it is the very instance registered; returns false when
        // nothing is registered, when it was collected or when another listener is set.
        if(mBleScanResultCallbackRef != null && mBleScanResultCallbackRef.get() != null && mBleScanResultCallbackRef.get() == callback){
            mBleScanResultCallbackRef.clear();
            mBleScanResultCallbackRef = null;
            return true;
        }
        return false;
    }

    /**
     * Replaces any earlier listener, so only one listener at a time receives scan events.
     */
    public void setOnBleScanCallback(OnLocalBLEScanCallback bleScanCallback) {
        if(mBleScanResultCallbackRef == null){
            mBleScanResultCallbackRef = new WeakReference<OnLocalBLEScanCallback>(bleScanCallback);
        } else {
            mBleScanResultCallbackRef.clear();
            mBleScanResultCallbackRef = new WeakReference<OnLocalBLEScanCallback>(bleScanCallback);
        }
    }


    /**
     * 开始BLE扫描
     *
     * @param isScanRFOnly true 只扫描RF设备,否则扫描所有设备
     * @return 返回开始的状态,和是否已经在扫描的情况了.
     */
    public int startBLEScan(boolean isNeedRealization, boolean isScanRFOnly) {
        // Stored before the checks, so the RF-only choice changes even when this call returns an
        // error code.
        this.isScanRFOnly = isScanRFOnly;
        // Environment failures are returned before the busy check, so with Bluetooth off the
        // result is 83 even while a scan is marked running.
        int checkResult = checkBLEEnvironmental();
        if (checkResult != 0) {
            return checkResult;
        }

        if (isScanning) {
            return 86;
        }

        // The scan starts asynchronously, so a return of 0 means only that the task was queued;
        // scanBLE checks isScanning again in case two calls both got past the check above.
        ThreadPool.getInstance().addTask(() -> scanBLE(isNeedRealization));
        return 0;
    }

    public class InnerLeScanCallback implements BluetoothAdapter.LeScanCallback {

        public boolean isNeedRealization = false;

        public InnerLeScanCallback(boolean isNeedRealization){
            this.isNeedRealization = isNeedRealization;
        }

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Forwards every result unfiltered, without the name, MAC and RF checks or the
            // DeviceManager registration done by InnerLeScannerCallback.
            BLEScanResultBean result = new BLEScanResultBean()
                    .setMac(device.getAddress())
                    .setName(device.getName()).setRssi(rssi).setScanRecord(scanRecord);
            if (mBleScanResultCallbackRef != null && mBleScanResultCallbackRef.get() != null) {
                mBleScanResultCallbackRef.get().onBLEDeviceFound(result);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public class InnerLeScannerCallback extends ScanCallback {

        public boolean isNeedRealization = true;

        public InnerLeScannerCallback(boolean isNeedRealization){
            this.isNeedRealization = isNeedRealization;
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            String name = result.getDevice().getName();
            String mac = result.getDevice().getAddress();
            // The bean is built before any filtering, so it is made even for results that are then
            // dropped.
            BLEScanResultBean scanResult = BLEScanResultBean.transferScanResult(result);
            LogUtil.debug(TAG, "onScanResult() " + name + " TEMP_MAC: " + mac +
                    " -> " +
                    BytesUtil.toHexString(result.getScanRecord().getBytes()));
            // Results with an empty name or MAC reach neither the listener nor DeviceManager.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(mac)) {

                // 根据属性判断扫描到的设备是只扫描到RF域的设备,还是扫描所有设备
                if(BLE_Scanner.this.isScanRFOnly){ // 只扫描RF域设备
                    // In RF-only mode, any name that DeviceTypeManager does not report as
                    // affiliated ends handling here, before the listener is called.
                    if (DeviceTypeManager.getInstance().isAffiliatedDevice(name)) {}
                    else{ // 不属于RF的设备,直接退出
                        return;
                    }
                }

                if (mBleScanResultCallbackRef != null && mBleScanResultCallbackRef.get() != null) {
                    mBleScanResultCallbackRef.get().onBLEDeviceFound(scanResult);
                }

                LogUtil.d(TAG,"onScanResult NULL ()  "
                        + (mBleScanResultCallbackRef == null) + "   "
                        + (mBleScanResultCallbackRef == null || mBleScanResultCallbackRef.get() == null));
                // Recorded only after the listener has been notified, so a device still counts
                // here even if no device object can be made for it below.
                mScanResult.put(name, mac);
                LogUtil.debug(TAG,"scan to conn -> 1");
                // Looks up a known device by MAC first, and only then builds a new one from the
                // name; if both give null, the result goes no further than the listener.
                BaseDevice deviceInAll = DeviceManager.getInstance().getDeviceInAllWithBLE_Pattern(mac);
                if(deviceInAll == null){
                    LogUtil.debug(TAG,"scan to conn -> 2");
                    deviceInAll = DeviceManager.getInstance().genRawDeviceByName(name,mac,false); // 获取device.
                }
                LogUtil.debug(TAG,"scan to conn -> 3");
                if(deviceInAll == null){
                    return;
                }
                LogUtil.debug(TAG,"scan to conn -> 4");
                deviceInAll.setConnectState(BaseDevice.ConnectState.BLE_FOUND);

                // The device is marked BLE_FOUND before it is handed to DeviceManager.
                DeviceManager.getInstance().addBleFoundDevice(deviceInAll);
            }
            LogUtil.d(TAG,"onScanResult() size ->" + mScanResult.size());
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            // Batch results are only logged and never reach the listener.
            LogUtil.d(TAG, "onBatchScanResults()");
        }

        @Override
        public void onScanFailed(int errorCode) {
            LogUtil.d(TAG, "onScanFailed() -> " + errorCode);
            if (mBleScanResultCallbackRef != null && mBleScanResultCallbackRef.get() != null) {
                // The failure goes to the listener with a null second argument; isScanning stays
                // set until the timer task clears it.
                mBleScanResultCallbackRef.get().onBLEScanFailed(errorCode,null);
            }
        }
    }
}
