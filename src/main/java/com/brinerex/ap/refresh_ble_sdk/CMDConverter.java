/*
 * Base class for the per-device command codecs. Subclasses build commands through genCommand and
 * decode them through parseCommandAct. genCMD builds a frame: prefix first, content right after
 * it, a 16-bit content length at two configurable indexes (low byte at 3, high byte at 4 by
 * default), and BYTE_CHECK_SUM_NUM as the last byte. integrateCMD collects notification fragments
 * in mPendingCommandBean until checkIntegration finds that the declared length matches the frame
 * size.
 */
package com.brinerex.ap.refresh_ble_sdk;

import com.brinerex.ap.refresh_ble_sdk.utils.BytesUtil;
import com.brinerex.ap.refresh_ble_sdk.utils.LogUtil;

public abstract class CMDConverter {
    /**
     * Resolved at run time, so the log tag is the name of the concrete subclass.
     */
    public final String TAG = getClass().getSimpleName();

    public static final int LOC_PROTOCOL_FAMILY = 2;
    public static final int LOC_PROTOCOL_CMD_KEY = 3;
    /**
     * Public and not final, so a subclass can move the length bytes; checkIntegration rejects
     * negative indexes.
     */
    public int LOC_CMD_BEARING_LENGTH_HIGH = 4; //default
    public int LOC_CMD_BEARING_LENGTH_LOW = 3;  //default

    // value written into the last byte of a raw command
    public byte BYTE_CHECK_SUM_NUM = (byte)0xCC;

    public BaseDevice mDevice;
    private boolean isUseIntegrateMode = false;
    private boolean isExceptedNext = false;
    private byte[] mPendingCommandBean;

    public CMDConverter(BaseDevice baseDevice) {
        mDevice = baseDevice;
    }

    public abstract CommandBean genCommand(int protocol_family,
                                           int starter_key,
                                           Object... datas);

    /**
     * Delegates straight to the subclass decoder.
     */
    public Object parseCommand(byte[] data) {
        return parseCommandAct(data);
    }

    public abstract Object parseCommandAct(byte[] data);

    private byte[] genRawCMD(int length, byte[] prefix) {
        return genRawCMD(length, prefix, BYTE_CHECK_SUM_NUM);
    }

    /**
     * The array is zero-filled and is not a computed checksum: the last byte is simply set to the
     * given value.
     */
    private byte[] genRawCMD(int length, byte[] prefix, byte checksum) {
        // copy the prefix and put the checksum byte at the end
        byte[] cmd = new byte[length];
        System.arraycopy(prefix, 0, cmd, 0, prefix.length);
        cmd[length - 1] = checksum;
        return cmd;
    }

    /**
     * Unchecked cast. A wrong type shows up as a ClassCastException where the caller uses the
     * result, and an index out of range throws at once.
     */
    @SuppressWarnings("unchecked")
    public <T> T convertObject(Object[] data, int index) {
        return (T) data[index];
    }

    /**
     * The length must be at least prefix length + content length + 1, or the content overwrites
     * the trailing byte or arraycopy throws. The prefix must be longer than both length indexes,
     * or its bytes there get overwritten. Example: a 6-byte prefix, 3 content bytes and length 10
     * give content at 6..8, cmd[3]=0x03, cmd[4]=0x00 and cmd[9]=0xCC.
     */
    public byte[] genCMD(int length, byte[] prefix, byte[] content) {
        byte[] cmd = genRawCMD(length, prefix);
        System.arraycopy(content, 0, cmd, prefix.length, content.length);
        byte length_low = (byte) (content.length & 0xff);
        byte length_high = (byte) ((content.length >> 8) & 0xff);
        cmd[LOC_CMD_BEARING_LENGTH_HIGH] = length_high;
        cmd[LOC_CMD_BEARING_LENGTH_LOW] = length_low;
        return cmd;
    }

    public void setBaseDevice(BaseDevice device) {
        mDevice = device;
    }

    public BaseDevice getDevice() {
        return mDevice;
    }

    /**
     * Length of a command without its content.
     *
     * @return
     */
    public int getAnchorCommandLength() {
        // Used by checkIntegration: a complete frame is exactly this many bytes longer than its
        // declared content.
        return 7;
    }

    public boolean checkIntegration(byte[] data) {
        LogUtil.debug(TAG,"checkIntegration() -> " + BytesUtil.toHexString(data));

        // Rejects null, negative indexes, and buffers too short to hold both length bytes.
        if (data == null
                || LOC_CMD_BEARING_LENGTH_HIGH < 0
                || LOC_CMD_BEARING_LENGTH_LOW < 0
                || data.length <= Math.max(LOC_CMD_BEARING_LENGTH_HIGH, LOC_CMD_BEARING_LENGTH_LOW)) {
            return false;
        }

        int length = data[LOC_CMD_BEARING_LENGTH_HIGH] & 0xff;
        length = (length << 8) + (data[LOC_CMD_BEARING_LENGTH_LOW] & 0xff);
        LogUtil.debug(TAG,"checkIntegration() -> "+length + "- > " + data.length + " -> " + getAnchorCommandLength());
        // The check is exact equality. With the 10-byte example frame, declared length 3 and 10 -
        // 7 = 3, so it is complete.
        return data.length - getAnchorCommandLength() == length;
    }

    /**
     * With a null pendingCmd, the stored partial frame is used, or an empty array if none is
     * stored. Example: a first 6-byte fragment declares 3, and 6 - 7 is not 3, so it is stored and
     * null is returned. A next 4-byte fragment gives 10 bytes, which is returned and clears the
     * store.
     */
    public byte[] integrateCMD(byte[] pendingCmd, byte[] cmd) {
        if (pendingCmd == null) {
            pendingCmd = mPendingCommandBean == null ? new byte[0] : mPendingCommandBean;
        }
        pendingCmd = BytesUtil.mergeBytes(pendingCmd, cmd);
        if (checkIntegration(pendingCmd)) {
            mPendingCommandBean = null;
            return pendingCmd;
        }
        mPendingCommandBean = pendingCmd;
        return null;
    }
}
