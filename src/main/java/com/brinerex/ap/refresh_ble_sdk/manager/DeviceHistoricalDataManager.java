/*
 * Reassembles the history data a device sends over several BLE packets and hands the parsed
 * records to that device's instrument as JSON. Each MAC gets one manager, kept in a static map.
 * handleHistoryData opens a frame on a packet when none is open and adds up packet lengths until
 * the declared total is reached. It then parses the frame and passes it to onHistoryDataResult,
 * which finds the BLEInstrument for the MAC and calls its onRecvHisData.
 */
package com.brinerex.ap.refresh_ble_sdk.manager;

import com.brinerex.ap.refresh_ble_sdk.BLEInstrument;
import com.brinerex.ap.refresh_ble_sdk.BluetoothDeviceManager;
import com.brinerex.ap.refresh_ble_sdk.bean.HistoryDataHandleBean;
import com.brinerex.ap.refresh_ble_sdk.bean.HistoryDataResult;
import com.brinerex.ap.refresh_ble_sdk.bean.MeasuringRecord;
import com.brinerex.ap.refresh_ble_sdk.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 每个设备(MAC)一个历史数据管理：收集历史数据包，收齐后解析并以 JSON 回调 onRecvHisData
 */
public class DeviceHistoricalDataManager {
    private static final String TAG = "DeviceHistoricalDataManager";
    private static final int NUMBER_BASE_HEAD_DATA_COAT_LENGTH = 7;
    private static ConcurrentHashMap<String, DeviceHistoricalDataManager> sManagers = new ConcurrentHashMap<>();

    private String mac;
    private HistoryDataHandleBean mHandleBean;
    private int expectedLength;
    private int receivedLength;

    private DeviceHistoricalDataManager(String mac) {
        this.mac = mac;
    }

    public static DeviceHistoricalDataManager getInstance(String mac) {
        // The key is upper-cased so "aa:bb" and "AA:BB" share one manager, which keeps the MAC as
        // first given.
        String key = mac.toUpperCase();
        DeviceHistoricalDataManager manager = sManagers.get(key);
        if (manager == null) {
            // If two threads race here, putIfAbsent keeps the first instance and both read it
            // back.
            sManagers.putIfAbsent(key, new DeviceHistoricalDataManager(mac));
            manager = sManagers.get(key);
        }
        return manager;
    }

    /**
     * The first packet of a transfer carries the declared length (bytes 4 and 5); packets are
     * collected until the whole frame has arrived.
     */
    public synchronized void handleHistoryData(byte[] data) {
        // Null or empty packets are ignored and leave any open frame as it is.
        if (data == null || data.length == 0) return;

        if (mHandleBean == null) {
            // A first packet shorter than the 7 header bytes is dropped and opens no frame.
            if (data.length < NUMBER_BASE_HEAD_DATA_COAT_LENGTH) return;
            mHandleBean = new HistoryDataHandleBean();
            // The declared length excludes the header, so 7 is added: a declared 33 expects 40
            // bytes, which two 20-byte packets complete.
            expectedLength = mHandleBean.getDeclaredLength(data) + NUMBER_BASE_HEAD_DATA_COAT_LENGTH;
            receivedLength = 0;
        }

        mHandleBean.addData(data);
        receivedLength += data.length;
        LogUtil.d(TAG, mac + " history received -> " + receivedLength + " / " + expectedLength);

        // With >=, a last packet carrying surplus bytes still completes the frame.
        if (receivedLength >= expectedLength) {
            HistoryDataHandleBean bean = mHandleBean;
            // The frame is cleared before parsing, so the next packet opens a new frame even if
            // parsing throws.
            mHandleBean = null;
            bean.handleTheData();
            HistoryDataResult result = bean.getHistoryDataResult();
            if (result != null) {
                onHistoryDataResult(result);
            }
        }
    }

    private void onHistoryDataResult(HistoryDataResult result) {
        BLEInstrument instrument = BluetoothDeviceManager.getInstance().getBLEInstrumentByMac(mac);
        if (instrument == null) {
            LogUtil.d(TAG, mac + " history -> no instrument");
            // With no instrument for this MAC the parsed records are dropped.
            return;
        }
        try {
            JSONArray list = new JSONArray();
            for (MeasuringRecord record : result.getHistoryDataList()) {
                JSONObject item = new JSONObject();
                item.put("time", record.getTime());
                item.put("timeTag", record.getTimeTag());
                item.put("value", (double) record.getValue());
                list.put(item);
            }
            JSONObject json = new JSONObject();
            json.put("mac", mac);
            json.put("appUserId", result.getAppUserId());
            json.put("deviceUserId", result.getDeviceUserId());
            json.put("testId", result.getTestId());
            json.put("wearPartId", result.getWearPartId());
            json.put("data", list);
            instrument.onRecvHisData(instrument.getBaseDevice(), json);
        } catch (JSONException e) {
            // A NaN or infinite value makes put throw; the whole result is then dropped with only
            // a stack trace.
            e.printStackTrace();
        }
    }
}
