/*
 * Builds command frames for a BLE thermometer-style device and parses the frames it sends back,
 * updating the device held by the base converter as mDevice. genCommand picks a builder by
 * protocol family and action. Each builder either returns a prebuilt frame from
 * ThermometerBLE_CMD_Config or joins a header and payload through the inherited genCMD, and the
 * result is wrapped in a CommandBean bound to mDevice. parseCommandAct routes incoming frames by
 * byte 2 (family) and byte 3 (key) to handlers that set battery, firmware code, serial number,
 * sampling parameters and real-time values, or that fire connection callbacks. A successful
 * connection reply makes the converter send its own firmware, battery and history queries. Once
 * isHistoryDataTransfer is set by a history head frame, every later frame goes to the history body
 * handler until a short frame ends the transfer.
 */
package com.brinerex.ap.refresh_ble_sdk.converters;

import com.brinerex.ap.refresh_ble_sdk.AppUser;
import com.brinerex.ap.refresh_ble_sdk.BaseDevice;
import com.brinerex.ap.refresh_ble_sdk.CMDConverter;
import com.brinerex.ap.refresh_ble_sdk.CommandBean;
import com.brinerex.ap.refresh_ble_sdk.CurrentDeviceSampleParams;
import com.brinerex.ap.refresh_ble_sdk.DeviceChannelConfigVo;
import com.brinerex.ap.refresh_ble_sdk.DeviceUser;
import com.brinerex.ap.refresh_ble_sdk.ThermometerBLE_CMD_Config;
import com.brinerex.ap.refresh_ble_sdk.UserManager;
import com.brinerex.ap.refresh_ble_sdk.configs.FakeConfig;
import com.brinerex.ap.refresh_ble_sdk.utils.BytesUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.DateUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class CommonCMDConverter extends CMDConverter {

    /* 协议簇位置：帧头第二位，第三位
针对帧头为  55 00 的蓝牙协议
     */
    private static final int LOC_THERMO_COMMAND_KEY = 3;
    /**
     * The family at index 2 is 1 for hardware, 2 for settings, 3 for queries, 9 for connection and
     * 10 for data transfer, and index 3 holds the key within that family. For example, 55 00 03 01
     * is family 3, key 1, a battery reply.
     */
    private static final int LOC_THERMO_PROTOCOL_FAMILY = 2;

    /**
     * Set by a family 10 key 6 frame and cleared by the first later frame shorter than 20 bytes.
     * While it is true, parseCommandAct reads no header bytes at all.
     */
    private boolean isHistoryDataTransfer = false;

    public CommonCMDConverter(BaseDevice baseDevice) {
        super(baseDevice);
        // The length bytes sit at indices 4 (low) and 5 (high), so the payload starts at index 6.
        // The battery and working-state parsers read from there as LOC_CMD_BEARING_LENGTH_HIGH +
        // 1.
        LOC_CMD_BEARING_LENGTH_HIGH = 5;
        LOC_CMD_BEARING_LENGTH_LOW = 4;
        BYTE_CHECK_SUM_NUM = 0;
    }

    /**
     * Each header is 55 00, then the family byte, the key byte and two length bytes left at zero.
     */
    private static final byte[] CMD_HEADER_DEVICE_QUERY_FIRMWARE_VERSION = new byte[]{0x55, 0x00, 0x01, 0x03, 0x00, 0x00};

    private static final byte[] CMD_HEADER_DEVICE_START_SAMPLE = new byte[]{0x55, 0x00, 0x02, 0x02, 0x00, 0x00};

    private static final byte[] CMD_HEADER_DEVICE_PAUSE_SAMPLE = new byte[]{0x55, 0x00, 0x02, 0x05, 0x00, 0x00};

    private static final byte[] CMD_HEADER_DEVICE_RESUME_SAMPLE = new byte[]{0x55, 0x00, 0x02, 0x0A, 0x00, 0x00};

    private static final byte[] CMD_HEADER_DEVICE_STOP_SAMPLE = new byte[]{0x55, 0x00, 0x02, 0x03, 0x00, 0x00};

    private static final byte[] CMD_HEADER_DEVICE_SHUTDOWN_DEVICE = new byte[]{0x55, 0x00, 0x02, 0x07, 0x00, 0x00};

    private static final byte[] CMD_HEADER_DEVICE_SET_SAMPLE_TIME = new byte[]{0x55, 0x00, 0x02, 0x01, 0x00, 0x00};

    private static final byte[] CMD_HEADER_DEVICE_SET_SAMPLE_ID = new byte[]{0x55, 0x00, 0x02, 0x08, 0x00, 0x00};

    private static final byte[] CMD_HEADER_DEVICE_SET_SAMPLE_CHANNELS = new byte[]{0x55, 0x00, 0x02, 0x04, 0x00, 0x00};

    private static final byte[] CMD_HEADER_DEVICE_SET_SAMPLE_INTERVALS = new byte[]{0x55, 0x00, 0x02, 0x06, 0x00, 0x00};

    private static final byte[] CMD_HEADER_DEVICE_INTEGRATED_PARAMS_SET_AND_START = new byte[]{0x55, 0x00, 0x02, 0x20, 0x00, 0x00};

    private static final byte[] CMD_HEADER_DEVICE_READ_BATTERY_REMAINING = new byte[]{0x55, 0x00, 0x03, 0x01, 0x00, 0x00};
    private static final byte[] CMD_HEADER_DEVICE_READ_WORKING_STATE = null;

    private static final byte[] CMD_HEADER_DEVICE_READ_SAMPLE_INTERVAL = new byte[]{0x55, 0x00, 0x03, 0x04, 0x00, 0x00};

    private static final byte[] CMD_HEADER_DEVICE_READ_SAMPLE_START_TIME = new byte[]{0x55, 0x00, 0x03, 0x07, 0x00, 0x00};

    private static final byte[] CMD_HEADER_DEVICE_REQUEST_CONN = new byte[]{0x55, 0x00, 0x09, 0x01, 0x00, 0x00};

    private static final byte[] CMD_HEADER_DEVICE_ANSWER_CONN_REJECT_TOKEN_ERROR = new byte[]{0x55, 0x00, 0x09, 0x02, 0x00, 0x00};

    private static final byte[] CMD_HEADER_DEVICE_ANSWER_CONN_BUILD_IDLY = new byte[]{0x55, 0x00, 0x09, 0x03, 0x00, 0x00};

    private static final byte[] CMD_HEADER_DEVICE_ANSWER_CONN_BUILD_UID_MATCHED = new byte[]{0x55, 0x00, 0x09, 0x04, 0x00, 0x00};

    private static final byte[] CMD_HEADER_DEVICE_ANSWER_CONN_NEED_ID_LIST = new byte[]{0x55, 0x00, 0x09, 0x05, 0x00, 0x00};

    private static final byte[] CMD_HEADER_DEVICE_ANSWER_CONN_ID_LIST_MATCH = new byte[]{0x55, 0x00, 0x09, 0x07, 0x00, 0x00};

    private static final byte[] CMD_HEADER_DEVICE_ANSWER_CONN_REJECT_ID_LIST_UNMATCHED = new byte[]{0x55, 0x00, 0x09, 0x08, 0x00, 0x00};

    private static final byte[] CMD_HEADER_DEVICE_CONN_SEND_ID_LIST = new byte[]{0x55, 0x00, 0x09, 0x06, 0x00, 0x00};

    private static final byte[] CMD_HEADER_SAMPLE_DATA_REAL_TIME = new byte[]{0x55, 0x00, 0x0a, 0x01, 0x00, 0x00};

    private static final byte[] CMD_HEADER_SAMPLE_REQUEST_HISTORY_DATA_BLOCK_NUMBER = new byte[]{0x55, 0x00, 0x0a, 0x08, 0x00, 0x00};
    private static final byte[] CMD_HEADER_SAMPLE_DATA_TRANSFER_HISTORY_DATA = new byte[]{0x55, 0x00, 0x0a, 0x02, 0x00, 0x00};

    private static final byte[] CMD_HEADER_SAMPLE_DATA_TRANSFER_HISTORY_DATA_BLOCK_RESEND = new byte[]{0x55, 0x00, 0x0a, 0x05, 0x00, 0x00};

    private static final byte[] CMD_HEADER_SAMPLE_DATA_TRANSFER_HISTORY_DATA_BLOCK_CONFIRM = new byte[]{0x55, 0x00, 0x0a, 0x06, 0x00, 0x00};

    /*
    --------------   cmd keys deal -------------
     */

    @Override
    public CommandBean genCommand(int protocolCategory, int protocolAction, Object... others) {
        // For an unknown family this stays null, and it is still logged and wrapped in a
        // CommandBean.
        byte[] commandBytes = null;
        switch (protocolCategory) {
            // others is passed on here, but the connection builder does not read it.
            case 9: // app connection

                commandBytes = genDeviceBLE_ConnectBytes(protocolAction, others);

                break;
            case 10: // data transfer

                commandBytes = genDeviceDataTransferBytes(protocolAction);

                break;
            case 3: // device query

                commandBytes = genDeviceDeviceQueryBytes(protocolAction);

                break;
            case 2: // device setting

                commandBytes = genDeviceSettingBytes(protocolAction, others);

                break;
            case 1: // hardware info

                commandBytes = genDeviceHardwareUpdateBytes(protocolAction);

                break;
            default:
                break;
        }
        LogUtil.debug(TAG, mDevice.getMac() + " genCommand() -> " + BytesUtil.toHexString(commandBytes));
        return genCommandBean(commandBytes);
    }

    private byte[] genDeviceHardwareUpdateBytes(int protocolAction) {
        // firmware version query, whatever the action
        return new byte[]{0x55, 0x00, 0x01, 0x03, 0x00, 0x00, 0x00};
    }

    /**
     * Unknown actions give an empty array, not null, so the bean carries a zero-length command.
     */
    private byte[] genDeviceSettingBytes(int protocolAction, Object... others) {

        byte[] commandBytes = new byte[0];
        switch (protocolAction) {
            case 2:

                commandBytes = genSampleStartBytes();

                break;

            case 3:

                commandBytes = genSampleStopBytes();

                break;
            case 1:

                commandBytes = genSampleStartTimeBytes();

                break;
            case 8:
                // Action 8 expects others as (Long, Long, Integer). The casts unbox, so an Integer
                // given for a long slot throws ClassCastException, and fewer than three arguments
                // throws ArrayIndexOutOfBoundsException.
                commandBytes = genSampleSettingIDsBytes((long) others[0], (long) others[1], (int) others[2]);

                break;
            case 4:
                commandBytes = genSampleChannelsEnableBytes();

                break;
            case 6:

                commandBytes = genSampleChannelsIntervalsBytes();

                break;
            case 32:
                // Action 32 expects others as (Long testID, Integer wearPartId), with the same
                // unboxing rules as action 8.
                commandBytes = genIntegratedSampleStartBytes((long) others[0], (int) others[1]);

                break;
            default:
                break;
        }
        return commandBytes;
    }

    /**
     * Only action 1 builds a frame. The result can be null when no app user is signed in.
     */
    private byte[] genDeviceBLE_ConnectBytes(int protocolAction, Object... others) {

        byte[] commandBytes = new byte[0];

        switch (protocolAction) {
            case 1:

                commandBytes = genActuallyConnectStart();

                break;
            default:
                break;
        }

        return commandBytes;
    }

    /**
     * Action 1 asks for battery and action 3 for working state. The replies come back as family 3
     * keys 1 and 3.
     */
    private byte[] genDeviceDeviceQueryBytes(int protocolAction) {

        byte[] commandBytes = new byte[0];

        switch (protocolAction) {
            case 1:

                commandBytes = genDeviceBatteryQueryBytes();

                break;

            case 3:

                commandBytes = genDeviceWorkingStateQueryBytes();

                break;
            default:
                break;
        }

        return commandBytes;
    }

    /**
     * Action 2 starts a history query. Action 4 acknowledges a finished transfer and is sent by
     * parseHistoryDataBody.
     */
    private byte[] genDeviceDataTransferBytes(int protocolAction) {
        byte[] commandBytes = new byte[0];

        switch (protocolAction) {

            case 2:

                commandBytes = genQueryHistoryData();

                break;
            case 4:

                commandBytes = genHistoryDataRecvSuccess();

                break;
            default:
                break;
        }

        return commandBytes;
    }

    private byte[] genQueryHistoryData() {
        return ThermometerBLE_CMD_Config.CMD_QUERY_HISTORY_DATA;
    }

    private byte[] genHistoryDataRecvSuccess() {
        return ThermometerBLE_CMD_Config.CMD_HISTORY_DATA_RECV_SUCCESS;
    }

    /**
     * The payload is current time, then the 8 channel-enable bytes, the 8 interval bytes, the test
     * ID bytes and one wear-part byte, in that order. The length given to genCMD is payload + 6
     * header bytes + 1, so a 27-byte payload gives 34.
     */
    private byte[] genIntegratedSampleStartBytes(long testID, int wearPartId) {

        byte[] timeBytes = getCurrentTimeFormatBytes();
        byte[] chlSet = getCurrentDeviceChannelsSwitchBytes();
        byte[] intSet = getCurrentDeviceChannelsSampleIntervalBytes();
        byte[] testIDBytes = BytesUtil.transLongToIntBytes(testID);
        // Only the low 8 bits survive the cast; for example, 300 becomes 44.
        byte[] wearParBs = new byte[]{(byte) wearPartId};
        byte[] concatTemp = BytesUtil.mergeBytes(timeBytes, chlSet, intSet, testIDBytes, wearParBs);

        byte[] concatCMD = genCMD(concatTemp.length + CMD_HEADER_DEVICE_INTEGRATED_PARAMS_SET_AND_START.length + 1,
                CMD_HEADER_DEVICE_INTEGRATED_PARAMS_SET_AND_START, concatTemp);

        return concatCMD;
    }

    private byte[] getCurrentTimeFormatBytes() {
        return BytesUtil.transCurrentTimeToBytes();
    }

    /**
     * The payload is a fixed four-byte block, a user-type byte and the current app user's ID.
     * Without a current app user it returns null, which genCommand still wraps.
     */
    private byte[] genActuallyConnectStart() {

        AppUser currentAppUser = UserManager.getInstance().getCurrentAppUser();

        if (currentAppUser == null) {
            return null;
        }

        byte[] timeBytes = new byte[]{0x01, 0x01, 0x01, 0x08};
        byte[] userTypeBs = new byte[]{0x5f};
        byte[] userIDbs = BytesUtil.transLongToIntBytes(currentAppUser.getUserId());

        byte[] concatTemp = BytesUtil.mergeBytes(timeBytes, userTypeBs, userIDbs);

        byte[] concatCMD = genCMD(concatTemp.length + ThermometerBLE_CMD_Config.CMD_APPLY_CONNECT_START_HEADER.length + 1,
                ThermometerBLE_CMD_Config.CMD_APPLY_CONNECT_START_HEADER, concatTemp);
        return concatCMD;
    }

    private byte[] genDeviceWorkingStateQueryBytes() {

        // This frame has a header only and an empty payload, so the length passed is header length
        // + 1.
        byte[] concatCMD = genCMD(ThermometerBLE_CMD_Config.CMD_QUERY_WORKING_STATE_HEADER.length + 1
                , ThermometerBLE_CMD_Config.CMD_QUERY_WORKING_STATE_HEADER, new byte[0]);

        return concatCMD;
    }

    private byte[] genDeviceBatteryQueryBytes() {

        // This is a header-only frame like the working-state query; the reply is parsed by
        // parseDeviceBatteryRemaining.
        byte[] concatCMD = genCMD(ThermometerBLE_CMD_Config.CMD_QUERY_BATTERY_REMAINING_HEADER.length + 1
                , ThermometerBLE_CMD_Config.CMD_QUERY_BATTERY_REMAINING_HEADER, new byte[0]);
        return concatCMD;
    }

    /**
     * Binds the bytes to this converter's device so the bean can be sent to the right connection;
     * null or empty bytes are stored as given.
     */
    public CommandBean genCommandBean(byte[] commandBytes) {
        CommandBean bean = new CommandBean();
        bean.setDevice(mDevice);
        bean.setCommand(commandBytes);

        return bean;
    }

    public byte[] genSampleStopBytes() {
        // Returns the prebuilt frame from ThermometerBLE_CMD_Config without passing it through
        // genCMD.
        return ThermometerBLE_CMD_Config.CMD_SETTING_SAMPLE_STOP;
    }

    private byte[] genSampleStartTimeBytes() {

        // The payload comes from DateUtil.getCurrentTimeSixBytesLong, and the length is header +
        // payload + 1.
        byte[] concatTemp = DateUtil.getCurrentTimeSixBytesLong();

        byte[] concatCMD = genCMD(ThermometerBLE_CMD_Config.CMD_SETTING_TIME_HEADER.length + concatTemp.length + 1,
                ThermometerBLE_CMD_Config.CMD_SETTING_TIME_HEADER, concatTemp);

        return concatCMD;
    }

    private byte[] genSampleStartBytes() {
        return ThermometerBLE_CMD_Config.CMD_SETTING_SAMPLE_START;
    }

    /**
     * The app user ID in the payload is always taken from UserManager, not from a parameter.
     * Payload order is dummy ID, app user ID, device user ID, wear-part byte.
     */
    private byte[] genSampleSettingIDsBytes(long dummyId, long deviceUserId, int wearPartId) {

        byte[] dummyIDbs = BytesUtil.transLongToIntBytes(dummyId);
        byte[] userIDbs = BytesUtil.transLongToIntBytes(UserManager.getInstance().getCurrentAppUserId());
        byte[] dUserIDbs = BytesUtil.transLongToIntBytes(deviceUserId);
        byte[] wearParBs = new byte[]{(byte) wearPartId};
        byte[] concatTemp = BytesUtil.mergeBytes(dummyIDbs, userIDbs, dUserIDbs, wearParBs);

        byte[] concatCMD = genCMD(concatTemp.length + ThermometerBLE_CMD_Config.CMD_SETTING_SAMPLE_IDS_HEADER.length + 1,
                ThermometerBLE_CMD_Config.CMD_SETTING_SAMPLE_IDS_HEADER, concatTemp);

        return concatCMD;
    }


    private byte[] genSampleChannelsEnableBytes() {

        byte[] chlSet = FakeConfig.DEVICE_CHL_SET;
        chlSet = getCurrentDeviceChannelsSwitchBytes();
        // The payload is the 8-byte enable map built from the device's channel configs.
        byte[] concatCMD = genCMD(chlSet.length + CMD_HEADER_DEVICE_SET_SAMPLE_CHANNELS.length + 1
                , CMD_HEADER_DEVICE_SET_SAMPLE_CHANNELS, chlSet);
        return concatCMD;
    }

    /**
     * Index i of the 8-byte result is 1 when channel i is enabled, and 0 otherwise, including for
     * channels missing from the list. A channel number outside 0 to 7 throws
     * ArrayIndexOutOfBoundsException.
     */
    private byte[] getCurrentDeviceChannelsSwitchBytes() {

        byte[] bytes = new byte[8];

        List<DeviceChannelConfigVo> configVos = mDevice.getDeviceConfigs().getDeviceChannelConfigVo();

        for (DeviceChannelConfigVo vo : configVos) {
            int channelNum = vo.getChannelNum();
            if (vo.getChannelEnable() == 1) {
                // With channels 0 and 3 enabled, the result is 01 00 00 01 00 00 00 00.
                bytes[channelNum] = 1;
            }
        }
        return bytes;
    }

    private byte[] genSampleChannelsIntervalsBytes() {

        byte[] intSet = getCurrentDeviceChannelsSampleIntervalBytes();

        byte[] concatCMD = genCMD(intSet.length + CMD_HEADER_DEVICE_SET_SAMPLE_INTERVALS.length + 1
                , CMD_HEADER_DEVICE_SET_SAMPLE_INTERVALS, intSet);

        return concatCMD;
    }

    private byte[] getCurrentDeviceChannelsSampleIntervalBytes() {

        // Channels without a config keep level 1.
        byte[] bytes = new byte[]{1, 1, 1, 1, 1, 1, 1, 1};

        List<DeviceChannelConfigVo> configVos = mDevice.getDeviceConfigs().getDeviceChannelConfigVo();

        for (DeviceChannelConfigVo vo : configVos) {

            // Each listed channel writes its sample level whether or not it is enabled. For
            // example, channel 2 at level 5 gives 01 01 05 01 01 01 01 01.
            bytes[vo.getChannelNum()] = (byte) vo.getChannelSampleLevel();

        }
        return bytes;
    }

    @Override
    public Object parseCommandAct(byte[] data) {
        // Returns null while a history transfer is running and TAG otherwise, including for frames
        // that are too short or unknown.
        LogUtil.debug(TAG, mDevice.getMac() + " recv command - " + BytesUtil.toHexString(data));
        // This check comes before any header check, so during a transfer even a frame beginning 55
        // 00 is treated as history body.
        if (isHistoryDataTransfer) {
            LogUtil.debug(TAG, mDevice.getMac() + " recv command - isHistoryDataTransfer");
            parseHistoryDataBody(data);
            return null;
        }
        // Frames of 3 bytes or fewer are dropped, so every handler below can read indices 2 and 3.
        if (data == null || data.length <= LOC_THERMO_COMMAND_KEY) {
            return TAG;
        }
        byte LOC_FRAME_TYPE_VALUE = data[LOC_THERMO_PROTOCOL_FAMILY];
        switch (LOC_FRAME_TYPE_VALUE) {
            case 9:
                parseDeviceBLE_ConnectBytes(data);
                break;
            case 10:
                parseDeviceDataTransferBytes(data);
                break;
            case 3:
                parseDeviceStateQueryBytes(data);
                break;
            case 2:
                parseDeviceSettingBytes(data);
                break;
            case 1:
                parseDeviceHardwareUpdateBytes(data);
                break;
            default:
                break;
        }
        return TAG;
    }


    private void parseDeviceSettingBytes(byte[] data) {

        // Key 3 reports sampling stopped and key 2 reports sampling started. Other setting replies
        // are ignored.
        byte LOC_PROTOCOL_COMMAND_VALUE = data[LOC_THERMO_COMMAND_KEY];

        switch (LOC_PROTOCOL_COMMAND_VALUE) {

            case 3:
                mDevice.onSamplingStopped(mDevice);
                break;
            case 2:
                mDevice.onSamplingStarted(mDevice);
                break;
            default:
                break;
        }
    }

    private void parseDeviceDataTransferBytes(byte[] data) {

        byte LOC_PROTOCOL_COMMAND_VALUE = data[LOC_THERMO_COMMAND_KEY];

        // A frame is dropped only when byte 0 is not 0x55 and byte 1 is 0 or 1. So AA 01 is
        // dropped, while AA 02 and 55 01 go on to the switch.
        if (!(data[0] == (byte) 0x55)) {
            if (data[1] == 0 || data[1] == 1) {
                LogUtil.d(TAG, "Device sample data parsing, format illegal.");
                return;
            }
        }

        // Key 1 carries one real-time reading. Key 6 marks the start of history body frames.
        switch (LOC_PROTOCOL_COMMAND_VALUE) {

            case 1:
                parseRealTimeData(data);
                break;
            case 6:
                parseHistoryDataHead(data);
                break;
            default:
                break;
        }
    }

    /**
     * The head frame's bytes are not read; it only switches parseCommandAct into history mode.
     */
    private void parseHistoryDataHead(byte[] data) {
        isHistoryDataTransfer = true;
    }

    /**
     * Body bytes are not read here. A frame of 20 bytes or more is taken as a middle frame, and
     * the first shorter one as the last.
     */
    private void parseHistoryDataBody(byte[] data) {
        int dataLength = data.length;

        if (isHistoryDataTransfer) {
            if (dataLength < 20) { //final body
                isHistoryDataTransfer = false;
                // Sends the family 10 action 4 acknowledgement after the flag is cleared, so the
                // device's next frames are parsed by header again.
                mDevice.sendCommand(genCommand(10, 4).getCommand());
            }
        }
    }

    private void parseDeviceBLE_ConnectBytes(byte[] data) {

        byte LOC_PROTOCOL_COMMAND_VALUE = data[LOC_THERMO_COMMAND_KEY];

        // Keys 3, 4 and 7 count as success, key 5 asks for the device user list, and keys 2 and 8
        // reject. Any other key, such as 6, is ignored.
        switch (LOC_PROTOCOL_COMMAND_VALUE) {

            case 2:
                connectVerifyCodeError();
                break;
            case 3:
                connectSuccessDeviceIdly();
                break;

            case 4:
                connectSuccessAUID_Match();
                break;
            case 7:
                connectSuccessUID_Match();
                break;
            case 5:
                connectNeedDUID_List();
                break;
            case 8:
                connectReject();
                break;
            default:
                break;
        }
    }

    private void parseDeviceStateQueryBytes(byte[] data) {

        // Key 1 is a battery reply and key 3 a working-state reply, matching the actions of
        // genDeviceDeviceQueryBytes.
        byte LOC_PROTOCOL_COMMAND_VALUE = data[LOC_THERMO_COMMAND_KEY];

        switch (LOC_PROTOCOL_COMMAND_VALUE) {
            case 1:
                parseDeviceBatteryRemaining(data);
                break;
            case 3:

                parseDeviceCurrentMeasureState(data);
                break;

            default:
                break;
        }
    }

    private void parseDeviceHardwareUpdateBytes(byte[] data) {
        byte LOC_PROTOCOL_COMMAND_VALUE = data[LOC_THERMO_COMMAND_KEY];

        // Key 3 answers the firmware query sent by connectSuccess, and key 7 carries the serial
        // number.
        switch (LOC_PROTOCOL_COMMAND_VALUE) {
            case 3:

                analyseFirmwareVersion(data);
                break;
            case 7:
                analyseDeviceSN(data);

                break;
            default:
                break;
        }
    }

    private void analyseDeviceSN(byte[] data) {
        // This default is stored unless the frame is exactly 17 bytes long.
        String deviceSN = "A00000000T";

        if (data != null && data.length == 17) {
            try {
                // Decodes the 10 bytes at indices 6 to 15, leaving out the last byte. UTF-8 is
                // always supported, so the catch is not reached in practice.
                deviceSN = new String(data, 6, data.length - 7, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        mDevice.setSn(deviceSN);
    }

    private void analyseFirmwareVersion(byte[] data) {
        if (data.length < 15) {
            return;
        }
        // Bytes 11, 12 and 13 are read unsigned and combined in base-100 places. For example, 02
        // 0F 07 gives 20000 + 1500 + 7 = 21507.
        int i = (data[11] & 0XFF) * 10000 + (data[12] & 0XFF) * 100 + (data[13] & 0XFF);
        byte pvValue = data[7];
        byte elModel = data[8];
        byte elModelVictor = data[9];
        byte lpVersion = data[10];
        byte lpVersionVictor = data[11];
        byte ePaperVersion = data[12];
        byte ePaperVersionVictor = data[13];
        byte versionTail = data[14];

        mDevice.setFirmwareCode(i);
    }

    private void parseDeviceBatteryRemaining(byte[] data) {

        // Frames of 6 bytes or fewer carry no payload byte and are ignored.
        if (data.length <= LOC_CMD_BEARING_LENGTH_HIGH + 1) {
            return;
        }

        byte LOC_PROTOCOL_COMMAND_VALUE = data[LOC_CMD_BEARING_LENGTH_HIGH + 1];
        // The first payload byte, at index 6, is passed as a signed byte; for example, 0x64 gives
        // 100.
        mDevice.setBatteryRemaining(LOC_PROTOCOL_COMMAND_VALUE);

        LogUtil.debug(TAG, "device battery remaining -> " + LOC_PROTOCOL_COMMAND_VALUE);
    }

    private void parseRealTimeData(byte[] data) {

        // At least 18 bytes are needed so that indices 12 and 14 to 17 exist.
        if (data.length < 18){
            return;
        }

        // Byte 12 is the channel. It must index mDevice.getDataInterval(), or the frame is
        // ignored.
        if (data[12] < 0 || data[12] >= mDevice.getDataInterval().length) {
            return;
        }

        int intBits;
        // Bytes 14 to 17 form a little-endian IEEE float, and each mask strips the sign extension
        // of the shifted byte. For example, 00 00 20 41 gives bits 0x41200000, which is 10.0.
        intBits = (data[17] << 24 & 0XFF000000);
        intBits += (data[16] << 16 & 0XFFFFFF);
        intBits += (data[15] << 8 & 0XFFFF);
        intBits += (data[14] & 0XFF);

        Float resultFloat = Float.intBitsToFloat(intBits);

        // In debug mode only, a value below 20 is logged with the raw frame after the calling
        // thread sleeps 10 seconds. An interrupt skips the log line.
        if (LogUtil.isDebugModel) {
            if (resultFloat < 20) { //疑似异常数值
                try {

                    Thread.sleep(10000);

                    LogUtil.debug(TAG, mDevice.getMac() + " has " +
                            " exception value:" + resultFloat +
                            " from -> data: " + BytesUtil.toHexString(data));

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // Rounds to two decimals: 36.456 becomes round(3645.6) / 100.0, which is 36.46.
        resultFloat = (float) (Math.round(resultFloat * 100) / 100.0);

        byte chl = data[12];

        long currentTimeMillis = System.currentTimeMillis();

        // The interval is looked up only for the log line.
        int interval = mDevice.getDataInterval()[data[12]];

        LogUtil.i(TAG,
                mDevice.getMac() + " -> chnl: " + data[12] + ","
                        + "interval: " + interval + ", value -> " + resultFloat);

        // The timestamp is the phone's arrival time, not a time sent by the device.
        mDevice.setValue(chl, currentTimeMillis, resultFloat);

    }

    public void startDeviceConnAction() {
    }


    public void parseDeviceCurrentMeasureState(byte[] bytes) {
        // At least 19 bytes are needed: a 6-byte header, three 4-byte IDs and one state byte at
        // index 18.
        if (bytes == null || bytes.length < LOC_CMD_BEARING_LENGTH_HIGH + 14) {
            return;
        }
        int lengthTemp = LOC_CMD_BEARING_LENGTH_HIGH + 1;
        // Each ID is little-endian, unsigned per byte. For example, 10 27 00 00 gives 0x2710,
        // which is 10000.
        int testID = bytes[lengthTemp++] & 0XFF;
        testID += (bytes[lengthTemp++] & 0XFF) << 8;
        testID += (bytes[lengthTemp++] & 0XFF) << 16;
        testID += (bytes[lengthTemp++] & 0XFF) << 24;

        int userID = bytes[lengthTemp++] & 0XFF;
        userID += (bytes[lengthTemp++] & 0XFF) << 8;
        userID += (bytes[lengthTemp++] & 0XFF) << 16;
        userID += (bytes[lengthTemp++] & 0XFF) << 24;

        int deviceUserID = bytes[lengthTemp++] & 0XFF;
        deviceUserID += (bytes[lengthTemp++] & 0XFF) << 8;
        deviceUserID += (bytes[lengthTemp++] & 0XFF) << 16;
        deviceUserID += (bytes[lengthTemp++] & 0XFF) << 24;

        // The high nibble is the wear part and the low nibble the work state. For example, 0x21
        // gives wear part 2 and state 1.
        int testWorkState = bytes[lengthTemp] & 0XFF;

        int wearPartID = testWorkState >> 4 & 0X0F;

        testWorkState = testWorkState & 0X0F;

        mDevice.setSampleDummyId(testID);
        mDevice.setDeviceUserId(deviceUserID);
        mDevice.setAppUserId(userID);

        mDevice.testID = testID;

        CurrentDeviceSampleParams params = new CurrentDeviceSampleParams();
        params.appUserID = userID;
        params.deviceUserID = deviceUserID;
        params.wearPartId = wearPartID;
        params.dummyId = testID;

        // Only state 1 counts as sampling; every other code sets isSampling to false.
        if (testWorkState == 1) {
            params.isSampling = true;
        } else {
            params.isSampling = false;
        }

        DeviceUser dUser = null;
        // An ID of 0, or a negative one from a set top bit, falls back to the first default device
        // user.
        if (deviceUserID > 0) {
            dUser = UserManager.getInstance().getUserByID(deviceUserID, true);
            mDevice.setDeviceUser(dUser);
        } else {
            dUser = (DeviceUser) UserManager.getInstance().getDefaultDeviceUsers().get(0);
            mDevice.setDeviceUser(dUser);
        }

        LogUtil.debug(TAG, "Thermo deviceUser  -> " + dUser);

        mDevice.curSampleParams = params;

        LogUtil.debug(TAG, "dummyID -> " + testID + ", testID -> " + testID +
                ", userID -> " + userID +
                ", deviceUserID -> " + deviceUserID +
                ", wearPartID -> " + wearPartID +
                ", testWorkState -> " + testWorkState);

        LogUtil.debug(TAG, "getWorkingState -> " + mDevice.getWorkingStateByCode(testWorkState));

        // The working state is set last, after the IDs, device user and curSampleParams are
        // stored.
        mDevice.setWorkingState(mDevice.getWorkingStateByCode(testWorkState));
    }

    /*
    --------------   cmd call back & analyse   -------------
     */

    private void connectVerifyCodeError() {
        // Uses the same code 1 and message as a device user mismatch, so the callback cannot tell
        // the two rejections apart.
        LogUtil.d(TAG, "Conn Verify. Verify code error, connect reject.");

        mDevice.onDeviceConnRejected(mDevice, 1, "Author error");
    }

    private void connectSuccessDeviceIdly() {
        LogUtil.d(TAG, "Conn Verify. Connect success, for device idle.");

        connectSuccess();
    }

    private void connectSuccessAUID_Match() {
        LogUtil.d(TAG, "Conn Verify. Connect success, for app user match.");

        connectSuccess();
    }

    /**
     * Like keys 3 and 4, this key calls connectSuccess, so the follow-up queries are sent and the
     * connected callback fires.
     */
    private void connectSuccessUID_Match() {
        LogUtil.d(TAG, "Conn Verify. Connect success, for app user match.");

        connectSuccess();
    }

    /**
     * Order matters: the hook runs first, then firmware, battery and history queries are sent, and
     * only then does onDeviceConnected fire. The history reply with key 6 later switches on
     * history mode.
     */
    private void connectSuccess() {
        LogUtil.d(TAG, "DEVICE connectSuccess");

        justOnConnectSuccess();

        // firmware version
        mDevice.sendCommand(genCommand(1, 3)
                .getCommand());

        // battery remaining
        mDevice.sendCommand(genCommand(3, 1)
                .getCommand());


        // history data query
        mDevice.sendCommand(genCommand(10, 2)
                .getCommand());

        mDevice.onDeviceConnected(mDevice);

    }

    /**
     * Empty here. connectSuccess calls it before any follow-up query is sent.
     */
    public void justOnConnectSuccess() {
    }

    /**
     * The payload comes from getDeviceUserListID_Bytes, which returns no bytes, so the frame sent
     * is the header alone with length header + 1.
     */
    private void connectNeedDUID_List() {
        byte[] cmdHeader = CMD_HEADER_DEVICE_CONN_SEND_ID_LIST;
        LogUtil.d(TAG, "Conn Verify. Connect pending, for device user list need.");

        byte[] IDs = getDeviceUserListID_Bytes();

        byte[] commandBytes = genCMD(cmdHeader.length + IDs.length + 1, cmdHeader,
                IDs);

        mDevice.sendCommand(commandBytes);
    }

    private byte[] getDeviceUserListID_Bytes() {
        return new byte[0];
    }

    /**
     * Handles key 8 from the connection family and reports rejection code 1 to the device's
     * listener.
     */
    public void connectReject() {

        LogUtil.d(TAG, "Conn Verify. Connect reject, for device user mismatch.");

        mDevice.onDeviceConnRejected(mDevice, 1, "Author error");

    }
}
