/*
 * Keeps one shared registry of Bluetooth devices in two bounded queues: one for devices added as
 * connected and one for devices reported as found. Callers add to each queue, look devices up by
 * MAC and remove them again on disconnect. genRawDeviceByName builds a new BaseDevice for a
 * recognised device type and wires its instrument, type, configuration and command converter
 * together, but it does not add the device to either queue.
 */
package com.brinerex.ap.refresh_ble_sdk;

import android.text.TextUtils;
import android.util.Log;

import com.brinerex.ap.refresh_ble_sdk.utils.LogUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.MacUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * 管理已连接的蓝牙设备和扫描发现的蓝牙设备
 */
public class DeviceManager {
    private static final String TAG = "DeviceManager";
    private static Object GEN_OBJ_LOCK = new Object();
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and returns this one
     * object.
     */
    private static DeviceManager sInstance = new DeviceManager();// 单例
    /**
     * Queue capacity; the size + 1 < MAX_QUEUE checks below stop adding at 49 entries, and further
     * devices are dropped without notice.
     */
    private static final int MAX_QUEUE = 50;
    private BlockingQueue<BaseDevice> bleDevices = new ArrayBlockingQueue<>(MAX_QUEUE);
    private BlockingQueue<BaseDevice> bleFoundDevices = new ArrayBlockingQueue<>(MAX_QUEUE);

    private DeviceManager() {

    }

    public static DeviceManager getInstance() {
        return sInstance;
    }

    public void addBleFoundDevice(BaseDevice remoteDevice) {
        if (remoteDevice == null) return;
        boolean found = false;
        // Duplicates are matched by case-insensitive MAC text, so 'AA:BB' and 'aa:bb' count as one
        // device.
        for (BaseDevice ft : bleFoundDevices) {
            if (ft.getMac().equalsIgnoreCase(remoteDevice.getMac())) {
                LogUtil.debug(TAG, "Sub ble fount -> " + ft.getMac());
                found = true;
                break;
            }
        }
        if (!found) {
            if (bleFoundDevices.size() + 1 < MAX_QUEUE) {
                LogUtil.debug(TAG, bleFoundDevices.size() + 1 + " add Sub ble  -> " + remoteDevice.getMac());
                bleFoundDevices.add(remoteDevice);
            }
        }
    }

    /***
     * 添加设备
     * @return 设备是否已存在
     */
    public synchronized boolean addOrUpdateDevice(BaseDevice device) {
        // A device whose MAC is already present is left as it was, and true is returned. Otherwise
        // false is returned, including when the size check below skips the add.
        if (device == null) return false;
        boolean sub = false;
        for (BaseDevice sd : bleDevices) {
            if (sd.getMac().equalsIgnoreCase(device.getMac())) {
                sub = true;
            }
        }
        if (!sub) {
            if (bleDevices.size() + 1 < MAX_QUEUE) {
                bleDevices.add(device);
            }
        }
        return sub;
    }

    /**
     * 刪除 下線的 藍芽設備
     **/
    public boolean disconnectRemove(String mac) {
        // Removing inside the loop works because ArrayBlockingQueue iterators are weakly
        // consistent and do not throw ConcurrentModificationException; every entry whose MAC
        // matches is removed from both queues.
        for (BaseDevice sd : bleDevices) {
            if (MacUtil.matchMACs(mac, sd.getMac())) {
                LogUtil.debug(TAG, "disconnect found --- -- -> " + sd.getMac());
                bleDevices.remove(sd);
            }
        }
        for (BaseDevice sd : bleFoundDevices) {
            if (MacUtil.matchMACs(mac, sd.getMac())) {
                LogUtil.debug(TAG, "disconnect found --- -- -> " + sd.getMac());
                bleFoundDevices.remove(sd);
            }
        }
        return false;
    }


    /**
     * 根据设备名称生成设备对象，名称为空时使用默认设备类型
     */
    public BaseDevice genRawDeviceByName(String deviceName, String mac, boolean isBleScanOtherCmd) {
        synchronized (GEN_OBJ_LOCK) {
            // An empty or null name falls back to the built-in default type name before the check
            // below, so null is returned only for a name that DeviceTypeManager does not
            // recognise.
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = "R-TMP04_P04W";
            }
            if (TextUtils.isEmpty(deviceName) || !DeviceTypeManager.getInstance().isAffiliatedDevice(deviceName)) {
                Log.e(TAG, "De device name matched. " + deviceName);
                return null;
            }

            // The instrument and the device point at each other, so both ins.setBaseDevice and
            // bleDevice.setInstrument are needed; the converter is built from the same name and
            // device.
            final Instrument ins = new BLEInstrument();
            BaseDevice bleDevice = new BaseDevice(ins);
            DeviceConfigs configs = DeviceTypeManager.getInstance().getDeviceConfigByName(deviceName);

            final DeviceType deviceType = new DeviceType();
            deviceType.setTypeName(deviceName);

            CMDConverter cmdConverter = CMDConverterFactory.getCMDConverter(deviceName, bleDevice, false);
            bleDevice.setCMDConverter(cmdConverter);

            ins.setBaseDevice(bleDevice);
            bleDevice.setMac(mac);
            bleDevice.setDeviceType(deviceType);
            bleDevice.setInstrument(ins);
            bleDevice.setDeviceConfigs(configs);
            bleDevice.setCMDConverter(cmdConverter);

            return bleDevice;

        }

    }


    /**
     * Returns a new list copied from the connected queue, so changing the returned list leaves the
     * queue unchanged.
     */
    public List<BaseDevice> getAllDevices() {
        ArrayList<BaseDevice> list = new ArrayList<>();
        for (BaseDevice s : bleDevices) {
            list.add(s);
        }
        return list;
    }

    /**
     * 在已连接的蓝牙设备中获取指定MAC的设备对象
     */
    public BaseDevice getDeviceInAllWithBLE_Pattern(String mac) {
        return getDeviceInAllWithBLE_Pattern(mac, false);
    }

    /***
     * 判断设备是否在当前蓝牙列表中，如果包含，返回true
     */
    public boolean isDeviceInBleFoundQueue(String mac) {
        // Compares with equalsIgnoreCase rather than MacUtil.matchMACs, which the lookup and
        // removal methods use.
        for (BaseDevice ft : bleFoundDevices) {
            LogUtil.debug(TAG, "bleInFoundQueue -> " + ft.getMac());
            if (ft.getMac().equalsIgnoreCase(mac)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Connected devices are searched first and win on a match. The found queue is searched only
     * when isOperationInQueue is true, and null is returned when neither queue matches.
     */
    public BaseDevice getDeviceInAllWithBLE_Pattern(String mac, boolean isOperationInQueue) {
        LogUtil.debug(TAG, " --- -- -> size " + bleDevices.size());
        for (BaseDevice sd : bleDevices) {
            LogUtil.debug(TAG, "conn --- -- -> " + sd.getMac());
            if (MacUtil.matchMACs(mac, sd.getMac())) {
                return sd;
            }
        }
        if (isOperationInQueue) {
            for (BaseDevice ft : bleFoundDevices) {
                LogUtil.debug(TAG, "found --- -- -> " + ft.getMac());
                if (MacUtil.matchMACs(mac, ft.getMac())) {
                    return ft;
                }
            }
        }
        return null;
    }


}
