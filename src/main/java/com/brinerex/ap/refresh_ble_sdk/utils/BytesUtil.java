/*
 * Converts between byte arrays and MAC strings, ints, longs and the current time, and slices and
 * joins arrays. The int and long writers put the lowest byte first, while parseBytesToInt reads
 * the highest byte first.
 */
package com.brinerex.ap.refresh_ble_sdk.utils;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

public class BytesUtil {
    public byte transTwoCharToByte(String hex) {

        return 0;
    }

    public static byte[] transMAC_ToBytes(String macAddress){
        byte[] result = new byte[6];
        // A null or empty address returns six zero bytes instead of throwing.
        if(TextUtils.isEmpty(macAddress)) return result;
        String separation = "-";
        // "-" is used if it appears anywhere, else ":". A 12-character address is passed to
        // MacUtil instead of being split.
        if(!macAddress.contains(separation)){
            separation = ":";
        }
        String[] mac;
        if(macAddress.length() == 12){
            mac = MacUtil.separateMacWithoutSeparation(macAddress);
        }else {
            mac = macAddress.split(separation);
        }

        if (mac == null || mac.length != 6)
            throw new IllegalArgumentException("The server ip is illegal." + mac.length + " - " + Arrays.toString(mac) + macAddress);

        for (int i = 0; i < 6; ++i){
            // Each part is parsed as base 16, so "AA" gives 0xAA; a part that is not hex throws
            // NumberFormatException.
            result[i] = (byte) Integer.parseInt(mac[i],16);
        }
        return result;
    }
    public static int parseBytesToInt(byte[] bytes){
        return parseBytesToInt(bytes,0);
    }

    public static int parseBytesToInt(byte[] bytes, int offset) {
        int abcd = 0;
        int p = offset;
        // The first byte keeps its sign, giving a signed big-endian int: FF FF FF FE gives -2 and
        // 00 00 01 02 gives 258.
        abcd += bytes[p] << 24;
        abcd += (bytes[p + 1] & 0xFF) << 16;
        abcd += (bytes[p + 2] & 0xFF) << 8;
        abcd += (bytes[p + 3] & 0xFF);

        /* 8 bits looks like: abcdefgh(a~h), abcdefgh(a~h), abcdefgh(a~h), abcdefgh(a~h)*/
        return abcd;
    }

    public static String parseBytesToMac(byte[] bytes) {
        return parseBytesToMac(bytes, 0);
    }

    public static String parseBytesToMac(byte[] bytes, int byteOffset) {
        if (bytes == null) return null;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 6; ++i) {
            // Each of the six bytes from byteOffset becomes two uppercase hex digits plus a colon,
            // and the final colon is removed, giving "0A:1B:2C:3D:4E:5F".
            sb.append(String.format("%02x", bytes[byteOffset + i]).toUpperCase()).append(":");
        }
        if (String.valueOf(sb.charAt(sb.length() - 1)).equalsIgnoreCase(":")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    public static byte[] transIntToBytes(int src){
        byte[] res = new byte[4];
        // Lowest byte first: 258 becomes {02, 01, 00, 00}.
        res[3] = (byte) (src >> 24 & 0xFF);
        res[2] = (byte) (src >> 16 & 0xFF);
        res[1] = (byte) (src >> 8 & 0xFF);
        res[0] = (byte) (src & 0xFF);
        return res;
    }
    public static byte[] transLongToIntBytes(long src){
        byte[] res = new byte[4];
        // Keeps only the low 32 bits of the long, in the same order as transIntToBytes.
        res[3] = (byte) (src >> 24 & 0xFF);
        res[2] = (byte) (src >> 16 & 0xFF);
        res[1] = (byte) (src >> 8 & 0xFF);
        res[0] = (byte) (src & 0xFF);
        return res;
    }
    public static int parseTwoBytesToIntLen(byte[] bytes, int idx) {
        // The low byte is at idx and the high byte at idx+1, so {0x10, 0x02} gives 16 + 512 = 528.
        return Integer.valueOf((bytes[idx] & 0xFF) + (bytes[idx+1]<<8));
    }
    public static String toHexString(byte[] bytes) {

        StringBuffer buffer = new StringBuffer();

        buffer.setLength(0);
        for (int i = 0; i < bytes.length; ++i) {
            buffer.append(String.format("", bytes[i]) + " ");
        }
        return buffer.toString();
    }

    public static byte[] transLongToBytes(long src) {
        byte[] res = new byte[8];
        res[7] = (byte) (src >> 56 & 0xFF);
        res[6] = (byte) (src >> 48 & 0xFF);
        res[5] = (byte) (src >> 40 & 0xFF);
        res[4] = (byte) (src >> 32 & 0xFF);
        res[3] = (byte) (src >> 24 & 0xFF);
        res[2] = (byte) (src >> 16 & 0xFF);
        res[1] = (byte) (src >> 8 & 0xFF);
        res[0] = (byte) (src & 0xFF);
        return res;
    }

    public static byte[] transCurrentTimeToBytes() {
        // Time is taken in UTC+8 as six bytes: year modulo 100, month made 1-based from Calendar's
        // 0-based value, day, hour, minute, second.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));

        return new byte[]{
                (byte) (calendar.get(Calendar.YEAR)%100 & 0xFF),
                (byte) ((calendar.get(Calendar.MONTH)+1) & 0xFF),
                (byte) (calendar.get(Calendar.DAY_OF_MONTH) & 0xFF),
                (byte) (calendar.get(Calendar.HOUR_OF_DAY) & 0xFF),
                (byte) (calendar.get(Calendar.MINUTE) & 0xFF),
                (byte) (calendar.get(Calendar.SECOND) & 0xFF),
        };
    }

    public static byte[] interceptByteArray(byte[] content,int length){
        return interceptByteArray(content,0,length);
    }
    public static byte[] interceptByteArray(byte[] content, int start, int length) {
        byte[] res = new byte[length];
        // System.arraycopy throws if start plus length runs past the end of content.
        System.arraycopy(content,start,res,0,length);
        return res;
    }

    public static byte[] mergeBytes(byte[]... bytes) {
        // The first pass sums the lengths to size the result, and the second copies each array in
        // argument order; no arguments give an empty array.
        int len = 0;
        int offset = 0;
        for (byte[] b :
                bytes) {
            len+=b.length;
        }
        byte[] result = new byte[len];
        for (byte[] b :
                bytes) {
            System.arraycopy(b,0,result,offset,b.length);
            offset += b.length;
        }
        return result;
    }
}
