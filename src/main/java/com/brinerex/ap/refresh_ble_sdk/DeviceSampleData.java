/*
 * Stores the samples a device reports, keyed by channel: the latest sample per channel, a rolling
 * history per channel, and the latest sample from any channel in singleData. Samples enter through
 * setChannelData(int, long, float), which updates singleData first and then the per-channel maps.
 * The synchronized methods all share one lock on this object.
 */
package com.brinerex.ap.refresh_ble_sdk;

import com.brinerex.ap.refresh_ble_sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 设备采集的通道数据，保存各通道最新数据和历史数据
 */
public class DeviceSampleData<T extends Number> implements Describable {

    private static final String TAG = "DeviceSampleData";
    public SampleDataUnit singleData = new SampleDataUnit(0L, 0.0F, 0); //如只有1路数据，只用这一个
    /**
     * Keys are the channel number as decimal text, so channel 3 is stored under "3"; every lookup
     * below builds its key the same way.
     */
    public Hashtable<String, SampleDataUnit> multiChannelsLatestData = new Hashtable<>();
    public Map<String, List<SampleDataUnit>> mHistoryDataList = new HashMap<>();
    /**
     * Holds one counter per channel, indexed by channel number, so only channels 0 to 7 can be
     * stored. A higher or negative channel throws ArrayIndexOutOfBoundsException inside
     * setChannelData.
     */
    public int[] mUploadDataLoc = new int[8]; // 记录上传 根据通道记录

    public BaseDevice baseDevice; //所属的设备

    public DeviceSampleData(BaseDevice eds) {
        baseDevice = eds;
    }

    public synchronized void clearData() {
        // After this, getData and getSingleData return null until the next setChannelData(int,
        // long, float) call; the upload counters are not reset.
        singleData = null;
        multiChannelsLatestData.clear();
        mHistoryDataList.clear();
    }

    public SampleDataUnit getChanneledCurrentData(int channel) {
        return multiChannelsLatestData.get(channel + "");
    }

    public List<SampleDataUnit> getChanneledHistoryData(int channel) {
        if (mHistoryDataList != null) {
            return mHistoryDataList.get(channel + "");
        }
        return null;
    }


    public void setChannelData(int channel, long time, float value) {
        SampleDataUnit data = new SampleDataUnit(time, value, channel);
        setSingleData(data);
        setChannelData(data);
    }

    public void setData(T value) {
    }

    public SampleDataUnit getData() {
        return singleData;
    }

    private static final int NUM_MAX_RESERVED_DATA = 300;

    public synchronized void setChannelData(SampleDataUnit sampleDataUnit) {
        LogUtil.debug(TAG, "setChannelData()0 " + sampleDataUnit.getChannel() + ", value -> " + sampleDataUnit.getValue());
        multiChannelsLatestData.put(sampleDataUnit.getChannel() + "", sampleDataUnit);
        List<SampleDataUnit> historyDatum = mHistoryDataList.get(sampleDataUnit.getChannel() + "");
        if (historyDatum == null) {
            historyDatum = new ArrayList<>();
            mHistoryDataList.put(sampleDataUnit.getChannel() + "", historyDatum);
        }
        // Keeps at most 300 samples per channel: when the list already holds 300, the oldest is
        // dropped before the new one is added.
        if (historyDatum.size() >= NUM_MAX_RESERVED_DATA) {
            historyDatum.remove(0);
        }
        historyDatum.add(sampleDataUnit);
        // 每个通道累计满10条后重置计数
        if (mUploadDataLoc[sampleDataUnit.getChannel()] >= 10) {
            List<SampleDataUnit> uploadDataList = mHistoryDataList.get(sampleDataUnit.getChannel() + "" );
            int size = uploadDataList.size();
            uploadDataList.subList(size - 10 , size);
            mUploadDataLoc[sampleDataUnit.getChannel()] = 0;
        }
        // Each sample adds one, so a channel's counter runs from 1 to 10; on the next sample it
        // drops to 0 and then back to 1.
        mUploadDataLoc[sampleDataUnit.getChannel()]++;
    }


    public void setSingleData(SampleDataUnit singleData) {
        this.singleData = singleData;
    }

    @Override
    public synchronized String getDescription() {
        String s = "";
        LogUtil.d(TAG, "getDescription -> 1. ");
        LogUtil.d(TAG, "getDescription -> 2. ");

        for (Map.Entry<String, SampleDataUnit> entry : multiChannelsLatestData.entrySet()) {
            Integer.parseInt(entry.getKey());
        }

        return s;
    }

    public SampleDataUnit getSingleData() {
        return singleData;
    }

    public void setDevice(BaseDevice device) {
        this.baseDevice = device;
    }
}
