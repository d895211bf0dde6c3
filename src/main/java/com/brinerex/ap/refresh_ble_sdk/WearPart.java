/*
 * Plain bean for a wear part: an optional database-style Long id, an index, a name and a device
 * code.
 */
package com.brinerex.ap.refresh_ble_sdk;

public class WearPart {
    /**
     * Leaves wearPartID, wearPartName and deviceCode null and wearPartIndex 0.
     */
    public WearPart(){

    }
    private Long wearPartID;
    private int wearPartIndex;
    private String wearPartName;

    /*设备编号*/
    private String deviceCode;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public Long getWearPartID() {
        return wearPartID;
    }

    public void setWearPartID(Long wearPartID) {
        this.wearPartID = wearPartID;
    }

    public int getWearPartIndex() {
        return wearPartIndex;
    }

    public void setWearPartIndex(int wearPartIndex) {
        this.wearPartIndex = wearPartIndex;
    }

    public String getWearPartName() {
        return wearPartName;
    }

    public void setWearPartName(String wearPartName) {
        this.wearPartName = wearPartName;
    }

    @Override
    public String toString() {
        return "WearPart{" +
                "wearPartID=" + wearPartID +
                ", wearPartIndex=" + wearPartIndex +
                ", wearPartName='" + wearPartName + '\'' +
                ", deviceCode='" + deviceCode + '\'' +
                '}';
    }

    /**
     * Rejects a null deviceCode with a RuntimeException after the fields are assigned; wearPartID
     * stays null.
     */
    public WearPart(int wearPartIndex, String wearPartName, String deviceCode) {
        this.wearPartIndex = wearPartIndex;
        this.wearPartName = wearPartName;
        this.deviceCode = deviceCode;
        if(this.deviceCode == null){
            throw new RuntimeException("The deviceCode in WearPart could not be null.");
        }
    }

    /**
     * Accepts any values without checks, including a null deviceCode.
     */
    public WearPart(Long wearPartID, int wearPartIndex, String wearPartName, String deviceCode) {
        this.wearPartID = wearPartID;
        this.wearPartIndex = wearPartIndex;
        this.wearPartName = wearPartName;
        this.deviceCode = deviceCode;
    }
}
