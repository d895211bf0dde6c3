/*
 * Holds one parsed history transfer: a list of measuring records plus four integer IDs.
 * separateData fills them through setDataList and, for type 2 data only, through setIDs. The
 * record list is created lazily, so getHistoryDataList never returns null.
 */
package com.brinerex.ap.refresh_ble_sdk.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史数据结果：用户手机ID(AU)、测力硬件ID(DU)、测试ID(TI)、穿戴部位(WP)及测量记录
 */
public class HistoryDataResult
{
    private List<MeasuringRecord> historyRecordList;
    private int appUserId;
    private int deviceUserId;
    private int testId;
    private int wearPartId;

    /**
     * Creates the list on first use, so records can be added with or without an earlier
     * setDataList.
     */
    public void addData(MeasuringRecord record)
    {
        if (historyRecordList == null)
            historyRecordList = new ArrayList<>();

        historyRecordList.add(record);
    }

    public int getTestId()
    {
        return testId;
    }

    public int getAppUserId()
    {
        return appUserId;
    }

    public int getDeviceUserId()
    {
        return deviceUserId;
    }

    private int parseInt(String proc)
    {
        int res = Integer.parseInt(proc);
        return res;
    }

    public void setAppUserId(int appUserId)
    {
        this.appUserId = appUserId;
    }

    /**
     * Any non-null list replaces the current one and is kept by reference, not copied; null leaves
     * the current list untouched.
     */
    public void setDataList(List<MeasuringRecord> list)
    {
        if (list != null && this.historyRecordList == null)
            this.historyRecordList = list;
        else if (list != null && this.historyRecordList != null)
            this.historyRecordList = list;
    }

    public void setDeviceUserId(int deviceUserId)
    {
        this.deviceUserId = deviceUserId;
    }

    public void setTestId(int testId)
    {
        this.testId = testId;
    }

    public List<MeasuringRecord> getHistoryDataList()
    {
        if (historyRecordList == null)
            historyRecordList = new ArrayList<>();

        return historyRecordList;
    }

    public int getWearPartId()
    {
        return wearPartId;
    }

    public void setWearPartId(int wearPartId)
    {
        this.wearPartId = wearPartId;
    }

    /**
     * The arguments run app user, device user, test, wear part, which differs from the order the
     * ints are read in separateData.
     */
    public void setIDs(int appUserId, int deviceUserId, int testId, int wearPartId)
    {
        this.appUserId = appUserId;
        this.deviceUserId = deviceUserId;
        this.testId = testId;
        this.wearPartId = wearPartId;
    }
}
