/*
 * Maps instrument type strings to arrays of GATT UUIDs ordered service, writable, notify, with a
 * fourth history-notify entry in the four-element set. Lookups by type return null for unknown
 * types, while getUUIDs maps any type onto one of the two sets by prefix.
 */
package com.brinerex.ap.refresh_ble_sdk;

import java.util.Hashtable;
import java.util.UUID;

public class UUID_Config {
    public static final UUID UUID_NOTIFY_HIS = UUID.fromString("6e400004-b5a3-f393-e0a9-e50e24dcca00");
    public static final UUID UUID_NOTIFY = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca00");
    public static final UUID UUID_NOTIFY_WRITE = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca00");
    public static final UUID UUID_SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca00");


    /**
     * Index order matters: getServiceUUID, getWritableUUID and getNotifyUUID read positions 0, 1
     * and 2.
     */
    public static final UUID[] UUID_AP = {
            UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),//service
            UUID.fromString("0000ffe3-0000-1000-8000-00805f9b34fb"),//notify_writable
            UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb")//notify
    };

    /**
     * Has four entries, so index 3 exists only for this set; several keys share this same array
     * object.
     */
    public static final UUID[] UUID_THERMO = {
            UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca00"),//service
            UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca00"),//notify_writable
            UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca00"),//notify
            UUID.fromString("6e400004-b5a3-f393-e0a9-e50e24dcca00")//notify_history

    };

    /**
     * Public and mutable; Hashtable synchronizes each get and put, and the static block fills it
     * when the class is first initialized.
     */
    public static Hashtable<String, UUID[]> UUIDS = new Hashtable<>();
    static {
        UUIDS.put("ET11", UUID_AP);
        UUIDS.put("R-TMP04", UUID_THERMO);
        UUIDS.put("R-SWT01", UUID_THERMO);
        UUIDS.put("RE-PM2P5", UUID_THERMO);
        UUIDS.put("RE-FMADY", UUID_THERMO);
    }

    public static UUID getServiceUUID(String instrument_type) {
        return getUUID(instrument_type, 0);
    }

    public static UUID getWritableUUID(String instrument_type) {
        return getUUID(instrument_type, 1);
    }

    public static UUID getNotifyUUID(String instrument_type) {
        return getUUID(instrument_type, 2);
    }

    /**
     * Returns null for an unknown type. A valid type with an index past its array throws
     * ArrayIndexOutOfBoundsException, e.g. getUUID("ET11", 3), since that array has three entries.
     */
    public static UUID getUUID(String instrument_type, int which) {
        UUID[] array = UUIDS.get(instrument_type);
        UUID uuid = null;
        if(array != null) {
            uuid = array[which];
        }
        return uuid;
    }

    /**
     * The first lookup's result is always replaced. Any type starting with "ET11", such as
     * "ET11-B", gets the three-element set, and every other type, including unknown ones, gets the
     * R-TMP04 set. A null type throws NullPointerException at startsWith.
     */
    public static UUID[] getUUIDs(String instrument_type) {
        UUID[] uuids = UUIDS.get(instrument_type);
        if(instrument_type.startsWith("ET11")) {
            uuids = UUIDS.get("ET11");
        }
        else {
            //其他
            uuids = UUIDS.get("R-TMP04");

        }
        return uuids;
    }
}
