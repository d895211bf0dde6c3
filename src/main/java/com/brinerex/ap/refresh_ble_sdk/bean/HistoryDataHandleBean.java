/*
 * Collects the chunks of one history transfer, joins them into one buffer, checks the buffer
 * against its declared length and splits it into timed measuring records. addData keeps the chunks
 * in arrival order and adds their lengths into totalLength. handleTheData then merges the chunks
 * through handleExactly, which reads the type byte. separateData walks 12-byte records from a
 * start offset that depends on that type. The outcome lands in historyDataResult, which stays null
 * if the length or type check fails.
 */
package com.brinerex.ap.refresh_ble_sdk.bean;

import com.brinerex.ap.refresh_ble_sdk.utils.DateUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.LogUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.NumUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史数据的处理类
 */
public class HistoryDataHandleBean
{
    /**
     * Smallest frame accepted; checkDataCompleteness adds the declared body length on top of these
     * 7 bytes.
     */
    private static final int NUMBER_BASE_HEAD_DATA_COAT_LENGTH = 7;
    /**
     * The 16-bit length field sits in the two bytes just before this index, at 4 and 5.
     */
    private static final int NUMBER_BASE_HEAD_DATA_LENGTH = 6;
    /**
     * Evaluates to 18, the offset of the first record for type 6.
     */
    private static final int NUMBER_HISTORY_DATA_10S_HEAD = 12 + 6;
    /**
     * Evaluates to 30, the offset of the first record for type 2.
     */
    private static final int NUMBER_HISTORY_DATA_COMMON_HEAD = 3 + 1 + 8 + 4 + 4 + 4 + 6;
    private static final int NUMBER_HISTORY_DATA_TYPE_DESC = 3;
    private static final String TAG = "HistoryDataHandleBean";

    /**
     * handleExactly copies these chunks back to back in list order.
     */
    private List<byte[]> origData;

    private boolean isProcessing;
    private boolean isTransferring;

    private int historyDataType = 0; // 0: err
    /**
     * Sum of all chunk lengths; it must equal 7 plus the declared length for the data to be
     * parsed.
     */
    private int totalLength; // 数据总长

    private HistoryDataResult historyDataResult;

    public HistoryDataHandleBean()
    {
        this.origData = new ArrayList<>();
    }

    /**
     * 检查数据的完整性
     *
     * @param data 需要检查的数据
     * @return true是完整，false为不完整
     */
    private boolean checkDataCompleteness(byte[] data)
    {
        if (data == null || data.length < NUMBER_BASE_HEAD_DATA_COAT_LENGTH) return false;

        // If bytes 4 and 5 hold 0x17 and 0x00, the declared length is 23, so exactly 30 bytes must
        // have been received in total.
        int declaredLength = 7;
        declaredLength += getDeclaredLength(data);
        LogUtil.d(TAG, " DL -> " + declaredLength + ", TL -> " + totalLength);
        return declaredLength == totalLength;
    }

    /**
     * 根据当前seek位置生成对应的{@link MeasuringRecord}
     *
     * @param data         数据主体（需要顺次获取）
     * @param currentIndex 当前的seek位置
     * @return 返回对应的{@link MeasuringRecord}
     */
    private MeasuringRecord genRecord(byte[] data, int currentIndex)
    {
        LogUtil.d(TAG, "total length -> " + totalLength + ", current loc -> " + currentIndex);
        // The time is decoded from the bytes at currentIndex and the float value 8 bytes later,
        // within one 12-byte record.
        long time = DateUtil.convertSpecialTagToLong(data, currentIndex);
        float volume = NumUtil.convertByteArrayToFloat(data, currentIndex + 8);

        return new MeasuringRecord(time, volume);
    }

    /**
     * 合并和处理数据的最终阶段
     */
    private void handleExactly()
    {
        int size = origData.size();
        int currentSeek = 0;
        int globalSeek = 0;
        // The buffer is sized from totalLength, so no chunk may be added while this copy runs, or
        // the copies would no longer match it.
        byte[] globalData = new byte[totalLength];

        for (int i = 0; i < size; i++)
        {
            byte[] data = origData.get(i);

            currentSeek = data.length;
            System.arraycopy(data, 0, globalData, globalSeek, currentSeek);
            globalSeek += currentSeek;
        }

        if (!checkDataCompleteness(globalData))
        {
            LogUtil.d(TAG, "The length of data is incompatible");
            return;
        }

        // Type 2 starts records at offset 30, type 6 at offset 18, and type 0 is rejected in
        // separateData.
        historyDataType = globalData[NUMBER_HISTORY_DATA_TYPE_DESC];
        separateData(globalData);
    }

    private void separateData(byte[] data)
    {
        if (historyDataType == 0) { LogUtil.d(TAG, "The historyDataType is incompatible"); return; }

        ArrayList<MeasuringRecord> measuringRecordsList = new ArrayList<>();
        boolean goOn = true;
        MeasuringRecord measuringRecord;
        int currentIndex = getStartPos();

        // At least one whole record must fit after the header, because the loop reads a record
        // before it tests the bound.
        if (currentIndex + 12 > data.length) { LogUtil.d(TAG, "The length of data is incompatible"); return; }

        while (goOn)
        {
            measuringRecord = genRecord(data, currentIndex);

            measuringRecordsList.add(measuringRecord);

            // With start 30 and totalLength 66, records at 30 and 42 are read, and then 54 + 12 >=
            // 66 ends the loop.
            currentIndex += 12;

            // 每条记录12字节，下一条记录之后至少还需再留一条记录的长度
            if (currentIndex + 12 >= totalLength)
                goOn = false;
        }

        historyDataResult = new HistoryDataResult();
        historyDataResult.setDataList(measuringRecordsList);

        if (historyDataType == 2)
        {
            // Only type 2 reads these four ints, at offsets 10, 14, 18 and 22 inside its 30-byte
            // header; they are passed to setIDs in that method's own order.
            int testTI = NumUtil.convertByteArrayToInt(data, 10);
            int testAppUserId = NumUtil.convertByteArrayToInt(data, 14);
            int testDeviceUserId = NumUtil.convertByteArrayToInt(data, 18);
            int testWearPartId = NumUtil.convertByteArrayToInt(data, 22);
            historyDataResult.setIDs(testAppUserId, testDeviceUserId, testTI, testWearPartId);

            LogUtil.d(TAG, "AU -> " + testAppUserId + ", DU -> " + testDeviceUserId + ", WP -> " + testWearPartId + ", TI -> " + testTI);
        }
    }

    /**
     * Null until handleTheData has separated a complete transfer.
     */
    public HistoryDataResult getHistoryDataResult()
    {
        return historyDataResult;
    }

    /**
     * Any type other than 2 or 6 gives 0.
     */
    public int getStartPos()
    {
        if (historyDataType == 2)
            return NUMBER_HISTORY_DATA_COMMON_HEAD;
        else if (historyDataType == 6)
            return NUMBER_HISTORY_DATA_10S_HEAD;
        else
            return 0;
    }

    public synchronized boolean addData(byte[] data)
    {
        return addData(data, true);
    }

    /**
     * With needClone false the caller's array is stored as it is, so the caller must not change it
     * afterwards.
     */
    public synchronized boolean addData(byte[] data, boolean needClone)
    {
        if (data == null || data.length == 0) return false;

        if (needClone) data = data.clone();

        totalLength += data.length;

        return origData.add(data);
    }

    /**
     * 开始处理历史数据
     */
    public boolean handleTheData()
    {
        if (origData == null || origData.size() == 0) return false;

        synchronized (this)
        {
            // isProcessing is never cleared in this class, so only the first call that gets here
            // merges; later calls return false.
            if (isProcessing) return false;

            isProcessing = true;
        }

        handleExactly();

        return true;
    }

    public int getDeclaredLength(byte[] data)
    {
        // The field is little-endian: bytes 0x20 and 0x01 give 0x0120, which is 288.
        int low = data[NUMBER_BASE_HEAD_DATA_LENGTH - 2] & 0xff;
        int high = data[NUMBER_BASE_HEAD_DATA_LENGTH - 1] & 0xff;

        return (high << 8) + low;
    }
}
