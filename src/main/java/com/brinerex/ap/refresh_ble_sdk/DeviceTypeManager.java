/*
 * Keeps a lazily created singleton that answers two name checks for Bluetooth devices. One check
 * tests a name against a set of case-sensitive prefixes, seeded with five defaults and replaceable
 * as a whole. The other returns the first DeviceConfigs whose alias is a case-insensitive prefix
 * of the name. getDeviceConfigByName reads the list stored through setDeviceConfigsList, so that
 * setter is expected to run before any lookup.
 */
package com.brinerex.ap.refresh_ble_sdk;

import com.brinerex.ap.refresh_ble_sdk.utils.LogUtil;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class DeviceTypeManager {

    /**
     * Public name prefixes; of these, only TAG_PM_2_5 and TAG_THERMOMETER are among the defaults
     * seeded into the prefix set by the constructor.
     */
    public static final String TAG_CAPSULE = "R-CAPSULE";
    public static final String TAG_OIL_DETECTOR  = "R-OIL";

    public static final String TAG_FRUIT_DETECTOR  = "R-FRUIT";
    public static final String TAG_VEGETABLE_DETECTOR  = "R-VEGETABLE";
    public static final String TAG_WATER_DETECTOR  = "R-WATER";
    public static final String TAG_TOC_DETECTOR  = "R-TOC";
    public static final String TAG_SKIN_HUMIDITY = "R-SKIN_HUMIDITY";
    public static final String TAG_MYOELECTRICITY = "R-MYOELECTRICITY";


    public static final String TAG_URINARY = "R-URINARY";
    public static final String TAG_THERMOMETER = "R-TMP04";
    public static final String TAG_BREATH_DETECTOR = "R-BREATH";
    public static final String TAG_ACCESS_POINT = "ET11";
    public static final String TAG_AROFENE_DETECTOR = "RE-FMADY";
    public static final String TAG_SWEAT_DETECTOR = "R-SWT01";
    public static final String TAG_PM_2_5 = "RE-PM2P5";
    public static final String TAG_CARBONDIOXIDE = "R-CARBONDIOXIDE";
    public static final String TAG_HEART_SIGN = "R-HEART";

    private static final String TAG = DeviceTypeManager.class.getSimpleName();
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile DeviceTypeManager sInstance;

    /**
     * A TreeSet, so isAffiliatedDevice walks the prefixes in lexicographic order; duplicates
     * collapse to one entry.
     */
    private Set<String> deviceTypeNameSet;
    private List<DeviceConfigs> deviceConfigsList;


    private DeviceTypeManager() {
        deviceTypeNameSet = new TreeSet<>();

        deviceTypeNameSet.add(TAG_PM_2_5);

        deviceTypeNameSet.add(TAG_THERMOMETER);

        deviceTypeNameSet.add("RE-RADAR");

        deviceTypeNameSet.add("RE-ALCOH");

        deviceTypeNameSet.add("R-TMP02");

    }

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test stops two racing threads from each building one.
     */
    public static DeviceTypeManager getInstance() {
        if(sInstance == null) {
            synchronized (DeviceTypeManager.class) {
                if(sInstance == null) {
                    sInstance = new DeviceTypeManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Lowercases both sides and returns the first config in list order whose alias prefixes the
     * name, so order decides overlaps: with aliases "R-TMP" then "R-TMP04", the name "r-tmp04_a1"
     * gets the "R-TMP" config. Returns null when no alias matches.
     */
    public synchronized DeviceConfigs getDeviceConfigByName(String deviceName) {

        LogUtil.debug(TAG, " device config list -> " + (deviceConfigsList == null) + ", size -> " + deviceConfigsList.size());
        for (DeviceConfigs device : deviceConfigsList) {
            if (deviceName.toLowerCase().startsWith(device.getDeviceDescriptoinVo().getDeviceNameAlias().toLowerCase())) {
                LogUtil.debug(TAG, " device config list -> found yes " + deviceName);
                return device;
            }
        }

        LogUtil.d(TAG, " device config list -> found no " + deviceName);
        return null;
    }

    public List<DeviceConfigs> getDeviceConfigsList() {
        return deviceConfigsList;
    }

    /**
     * Unlike the config lookup this match is case-sensitive: "RE-PM2P5_01" matches the TAG_PM_2_5
     * prefix, but "re-pm2p5_01" does not.
     */
    public boolean isAffiliatedDevice(String deviceName) {

        LogUtil.d(TAG, " deviceName -> " + deviceName);
        for (String deviceNameP : deviceTypeNameSet) {
            LogUtil.d(TAG, " deviceName List -> " + deviceNameP);
            if (deviceName.startsWith(deviceNameP)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Stores the caller's list reference itself and returns this so calls can be chained.
     */
    public DeviceTypeManager setDeviceConfigsList(List<DeviceConfigs> deviceConfigsList) {
        this.deviceConfigsList = deviceConfigsList;
        return this;
    }

    /**
     * Replaces the whole set, so the five constructor defaults are gone unless the new set
     * contains them.
     */
    public synchronized void setDeviceTypeSet(Set<String> deviceTypeNameSet) {
        this.deviceTypeNameSet = deviceTypeNameSet;
    }

}
