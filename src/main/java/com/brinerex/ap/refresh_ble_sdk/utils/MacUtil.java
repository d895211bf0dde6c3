/*
 * Validates, normalises and reformats MAC address strings. universeMacFormat turns colon, dash or
 * bare 12-digit forms into uppercase colon-separated text, which matchMACs then compares.
 * formatMacToServerMode goes the other way and strips the separators.
 */
package com.brinerex.ap.refresh_ble_sdk.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class MacUtil {

    /**
     * 检查Mac格式是否正确
     *
     * @param mac 待检查的Mac
     * @return 是否格式正确
     */
    public static boolean checkMacFormat(String mac) {
        // Accepts only colons as separators, with exactly six two-digit hex pairs and no
        // surrounding text, since matches() checks the whole string. Null input throws
        // NullPointerException from the matcher.
        String macPattern = "([A-Fa-f0-9]{2}:){5}[A-Fa-f0-9]{2}";
        return Pattern.compile(macPattern).matcher(mac).matches();
    }

    /**
     * 匹配两个Mac地址是否相等
     */
    public static boolean matchMACs(String macA, String macB) {
        // Empty or null on either side counts as no match. Because both sides are uppercased, the
        // comparison ignores case, and a dash form matches the same address written with colons.
        if (TextUtils.isEmpty(macA) || TextUtils.isEmpty(macB)){
            return false;
        }else{
            String sMacA = universeMacFormat(macA);
            String sMacB = universeMacFormat(macB);

            return sMacA.equals(sMacB);
        }
    }


    /**
     * 分隔Mac字符串，字符串格式：910f8429acb4    转成    91,0f,84,29,ac,b4
     *
     * @param source 原Mac地址
     * @return 分割后的String数组
     */
    public static String[] separateMacWithoutSeparation(String source) {
        return separateStringWithFixedCount(source, 2);
    }


    /**
     * 将source字符串按 parts 的间隔每次截取两个字符，拆分为数组
     */
    public static String[] separateStringWithFixedCount(String source, int parts) {
        // The element count is always half the string length whatever parts is. Each element is
        // two characters starting at i * parts, and an odd length drops the last character.
        int count = source.length() / 2;
        String[] ret = new String[count];

        for (int i = 0; i < ret.length; i++) {
            int index = i * parts;
            ret[i] = source.substring(index, index + 2);
        }

        return ret;
    }

    /**
     * 规格化Mac地址
     * 具体为：
     * 以: - 为分隔符： 91:0F:84:29:AC:B4 91-0F-84-29-AC-B4
     * 或无分隔符：     910f8429acb4
     *
     * @param mac 需要规格化的Mac地址
     */
    public static String universeMacFormat(String mac) {

        String ret = mac;
        // Input that already has colons is only uppercased. Input without separators is regrouped
        // only when it is exactly 12 characters; otherwise it is returned uppercased as is. A null
        // mac throws at contains.
        if (!mac.contains(":")) {
            if (mac.contains("-")) {
                ret = mac.replaceAll("\\-", ":");
            } else {
                if (mac.length() == 12) {
                    String[] temp = separateMacWithoutSeparation(mac);
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < temp.length; i++) {
                        stringBuffer.append(temp[i]).append(":");
                    }
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);

                    ret = stringBuffer.toString();
                }
            }
        }

        return ret.toUpperCase();
    }


    /**
     * 去掉Mac地址中的分隔符
     */
    public static String formatMacToServerMode(String original) {
        if (TextUtils.isEmpty(original)) {
            return "";
        } else {
            String s=original;
            // Length selects the case: 17 characters lose every colon and dash, 12 are returned
            // unchanged, and any other length throws IllegalArgumentException. Letter case is
            // never changed.
            if (original.length() == 17) {
                if (s.contains(":")) {
                    s = s.replace(":","");
                }
                if (s.contains("-")) {
                    s = s.replace("-","");
                }
                return s;
            }else if (original.length() == 12) {
                return original;
            } else {
                throw new IllegalArgumentException("Illegal mac address!");
            }
        }
    }

}
