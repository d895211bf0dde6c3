/*
 * Adds a type name and two channel maps to DeviceConfigs; genRawDeviceByName sets only the type
 * name.
 */
package com.brinerex.ap.refresh_ble_sdk;

import java.util.HashMap;
import java.util.Map;

/**
* 设备的类型，包含类型名称及通道编号与名称的对应关系
*/
public class DeviceType extends DeviceConfigs {

    public Map<Integer, String> chnNumberNameMap = new HashMap<>();

    public Map<Integer, String> chnNameNumberMap = new HashMap<>();

    public String typeName;
    public String short_desc;
    public String TAG_NAME;

    /**
     * Scans chnNameNumberMap for an entry whose value equals channelName and returns that entry's
     * key as text. It returns null for a null name or when nothing matches.
     */
    public String getChannelIdByName(String channelName) {
        for (Map.Entry<Integer, String> e : chnNameNumberMap.entrySet()) {
            if (channelName != null && channelName.equals(e.getValue())) {
                return String.valueOf(e.getKey());
            }
        }
        return null;
    }

    /**
     * Returns the number as text, so 5 gives "5", without consulting either map.
     */
    public String getChannelNameById(int chId) {
        return chId +"";
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
