/*
 * Entry point that builds a process-wide singleton, stores the Context, and loads device
 * configuration from a bundled JSON file into DeviceTypeManager and local preferences. The
 * instance must be created through getInstance(Context, String) before the no-argument getInstance
 * returns anything but null. After that, callers register to set a validity deadline, scan through
 * BLE_Scanner so devices reach DeviceManager's found queue, and then connect by MAC.
 */
package com.brinerex.ap.refresh_ble_sdk;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brinerex.ap.refresh_ble_sdk.net.BaseResponse;
import com.brinerex.ap.refresh_ble_sdk.utils.ArrayUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.ContextUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.LocalSPUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.LogUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.MacUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.ToastUtil;

import java.util.concurrent.FutureTask;

/**
 * 用于加载本地设备配置参数
 */
public class RefreshBLEPlatform {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile RefreshBLEPlatform sPlatform;

    /**
     * Epoch milliseconds until which registration counts as valid; 0 until register has finished
     * without an exception.
     */
    private long validitySDK = 0;

    private RefreshBLEPlatform(Context context){
        ContextUtil.setContext(context);
    }

    /**
     * Checks run in a fixed order, so the first failure decides the code: a bad MAC format gives
     * 97 even when the callback is null, and a null callback gives 99 before the found-queue
     * lookup. The device must already be in the BLE found queue, so a scan has to run first. On
     * success it returns 0 once the connect request is issued, not when the link is up; the state
     * callback reports progress.
     */
    public int connDevice(String mac, OnSingleDeviceStatusAndOperationCallback callback) {
        if(!MacUtil.checkMacFormat(mac)) {
            return 97;
        }

        if(callback == null) {
            return 99;
        }

        if(!DeviceManager.getInstance().isDeviceInBleFoundQueue(mac)) {
            return 98;
        }

        // The device is added or updated in DeviceManager and given the callback before the
        // connect call, so state changes raised during the connect can reach the callback.
        BaseDevice device = DeviceManager.getInstance().getDeviceInAllWithBLE_Pattern(mac, true);
        DeviceManager.getInstance().addOrUpdateDevice(device);
        device.registerCurrentDeviceStateCallback(callback);

        BluetoothDeviceManager.getInstance().connectBy_MAC1(mac, (BLEInstrument) device.getInstrument(), true);

        return 0;
    }

    public long getValiditySDK() {
        return validitySDK;
    }

    /**
     * 网络连接存在异常时 提示用户【请检查网络状态】
     * @param appID
     * @param appSecret
     * @return
     */
    public int register(String appID, String appSecret){
        // get() blocks the calling thread until the task on the new thread finishes, so register
        // is synchronous even though the check runs on another thread.
        CheckSDKValidityTask task = new CheckSDKValidityTask(appID, appSecret);
        FutureTask<Integer> futureTask = new FutureTask<>(task);

        new Thread(futureTask).start();
        // Stays 153 only if get() throws, because a normal result always overwrites it.
        int code = 153;
        try {
            code = futureTask.get().intValue();
            if(code == 0){
                // Grants seven days, 604,800,000 ms; all factors are int, and the product is below
                // Integer.MAX_VALUE, so it does not overflow.
                validitySDK = System.currentTimeMillis() + (7 * 24 * 60 * 60 * 1000);
            }else {
                // Any nonzero result still sets a deadline, ten minutes (600,000 ms) from now.
                validitySDK = System.currentTimeMillis() + (10*60*1000);
            }
        }catch (Exception e){
            // On an exception the toast is shown and validitySDK keeps its previous value.
            ToastUtil.makeShortToast("Please check the network status.");
        }finally {
            // Returning from finally makes the method return code in every case and discards any
            // exception still in flight.
            return code;
        }
    }

    /**
     * 扫描 BLE 设备
     *
     * @param callback
     * @return 扫描启动结果码
     */
    public int scanBleDevices(OnLocalBLEScanCallback callback) {
        return scanBleDevices(callback, false);
    }

    /**
     * 添加设备发现回调
     * @param onBleScanCallback
     */
    public void setBleScanCallback(OnLocalBLEScanCallback onBleScanCallback) {
        BLE_Scanner.getInstance().setOnBleScanCallback(onBleScanCallback);
    }

    public void setShowRFToast(boolean showRFToast) {
        ToastUtil.setShowRFToast(showRFToast);
    }

    /**
     * 扫描 BLE 设备
     *
     * @param callback
     * @param scanDevicesWithReFreshMAC
     * @return 扫描启动结果码
     */
    public int scanBleDevices(OnLocalBLEScanCallback callback, boolean scanDevicesWithReFreshMAC) {
        // The callback is installed before the scan starts so the first scan results already go to
        // it.
        BLE_Scanner.getInstance().setOnBleScanCallback(callback);
        return BLE_Scanner.getInstance().startBLEScan(false, scanDevicesWithReFreshMAC);
    }

    /**
     * The Context and file name are used only on the first call; later calls return the existing
     * instance and ignore both arguments.
     */
    public static RefreshBLEPlatform getInstance(Context context, String params_file_name){
        if(sPlatform==null){
            synchronized (RefreshBLEPlatform.class) {
                if(sPlatform == null){
                    sPlatform = new RefreshBLEPlatform(context);

                    //本地兜底json
                    if (params_file_name == null){
                        // A null file name falls back to the bundled default parameters file.
                        params_file_name = "ReFreshDeviceParams.min.json";
                    }
                    sPlatform.initDeviceParams(context,params_file_name);
                }
            }
        }
        return sPlatform;
    }
    public static RefreshBLEPlatform getInstance(){
        return sPlatform;
    }


    /**
     * Device configs and the stored JSON and version are updated only when the JSON parses to a
     * response with non-null data; otherwise nothing is stored. The return value is always 0.
     */
    private int initDeviceParams(Context context, String params_file_name) {
        String local_json = ArrayUtil.getJson(context, params_file_name);
        LogUtil.logForLong("Local data", "Local data -> " + local_json);
        Gson gson = new Gson();
        BaseResponse<DevicesConfigsDesc> ret = gson.fromJson(local_json, new TypeToken<BaseResponse<DevicesConfigsDesc>>() {
        }.getType());
        LogUtil.d("params", " -> " + (ret == null || ret.getData() == null ? null : ret.getData().getVersion()));
        if (ret != null && ret.getData() != null) {
            DeviceTypeManager.getInstance().setDeviceConfigsList(ret.getData().getResult());
            //存本地 Local device params
            LocalSPUtil.setLocalDeviceParams(local_json);
            LocalSPUtil.setLocalDeviceParamsVersion(ret.getData().getVersion());
        }
        return 0;
    }
}
