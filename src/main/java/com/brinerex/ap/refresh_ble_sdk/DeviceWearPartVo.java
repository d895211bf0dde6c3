/*
 * Describes where a device identified by deviceCode can be worn, in two independent forms. One
 * form is a default plus five fixed string slots. The other is a free-length list that
 * setWearPartList turns into indexed WearPart objects. Setting one form never updates the other,
 * and the list fields stay null until setWearPartList is called.
 */
package com.brinerex.ap.refresh_ble_sdk;

import java.util.ArrayList;
import java.util.List;

public class DeviceWearPartVo {
	
	private Long wearPartId;
    private String deviceCode;
    private String wearPartDefault;
    private String wearPart1;
    private String wearPart2;
    private String wearPart3;
    private String wearPart4;
    private String wearPart5;

    /**
     * Holds the exact list passed to setWearPartList, not a copy; null when unset or when null was
     * passed.
     */
    private List<String> wearPartList;

    /**
     * Built only by setWearPartList, one WearPart per list entry, indexed by position.
     */
    private List<WearPart> wearPartBeanList;

    /**
     * Fills the default and five slots but not the list, so both list getters return null
     * afterwards.
     */
    public DeviceWearPartVo(Long wearPartId, String deviceCode, String wearPartDefault, String wearPart1, String wearPart2, String wearPart3, String wearPart4, String wearPart5) {
        this.wearPartId = wearPartId;
        this.deviceCode = deviceCode;
        this.wearPartDefault = wearPartDefault;
        this.wearPart1 = wearPart1;
        this.wearPart2 = wearPart2;
        this.wearPart3 = wearPart3;
        this.wearPart4 = wearPart4;
        this.wearPart5 = wearPart5;
    }

    public DeviceWearPartVo() {
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getWearPart1() {
        return wearPart1;
    }

    public String getWearPart2() {
        return wearPart2;
    }

    public String getWearPart3() {
        return wearPart3;
    }

    public String getWearPart4() {
        return wearPart4;
    }

    public String getWearPart5() {
        return wearPart5;
    }

    public List<WearPart> getWearPartBeanList() {
        return wearPartBeanList;
    }

    public String getWearPartDefault() {
        return wearPartDefault;
    }

    public Long getWearPartId() {
        return wearPartId;
    }

    public List<String> getWearPartList() {
        return wearPartList;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setWearPart1(String wearPart1) {
        this.wearPart1 = wearPart1;
    }

    public void setWearPart2(String wearPart2) {
        this.wearPart2 = wearPart2;
    }

    public void setWearPart3(String wearPart3) {
        this.wearPart3 = wearPart3;
    }

    public void setWearPart4(String wearPart4) {
        this.wearPart4 = wearPart4;
    }

    public void setWearPart5(String wearPart5) {
        this.wearPart5 = wearPart5;
    }

    public void setWearPartDefault(String wearPartDefault) {
        this.wearPartDefault = wearPartDefault;
    }

    public void setWearPartId(Long wearPartId) {
        this.wearPartId = wearPartId;
    }

    /**
     * Builds the beans from a snapshot of the list with the deviceCode current at call time. A
     * later setDeviceCode leaves existing beans unchanged, so set the code first. For example,
     * ["wrist", "arm"] with code "X1" yields WearPart(0, "wrist", "X1") and WearPart(1, "arm",
     * "X1"). A null list gives an empty bean list while wearPartList stays null.
     */
    public DeviceWearPartVo setWearPartList(List<String> wearPartList) {

        this.wearPartList = wearPartList;

        // Copies the caller's list so that later edits to it cannot shift the loop below; the raw
        // field above still shares the caller's list.
        ArrayList<String> wearPartList2 = wearPartList == null ? new ArrayList<>() : new ArrayList<>(wearPartList);
        this.wearPartBeanList = new ArrayList<>();

        int size = wearPartList2.size();
        for (int i = 0; i < size; i++) {

            String wearPartItem = wearPartList2.get(i);

            WearPart wearPart = new WearPart(i, wearPartItem, deviceCode);

            wearPartBeanList.add(wearPart);

        }
        // Returns this so the call can be chained after construction.
        return this;
    }

    @Override
    public String toString() {
        return "DeviceWearPartVo{" +
                "wearPartId=" + wearPartId +
                ", deviceCode='" + deviceCode + '\'' +
                ", wearPartDefault='" + wearPartDefault + '\'' +
                ", wearPart1='" + wearPart1 + '\'' +
                ", wearPart2='" + wearPart2 + '\'' +
                ", wearPart3='" + wearPart3 + '\'' +
                ", wearPart4='" + wearPart4 + '\'' +
                ", wearPart5='" + wearPart5 + '\'' +
                ", wearPartList=" + wearPartList +
                ", wearPartBeanList=" + wearPartBeanList +
                '}';
    }

}
