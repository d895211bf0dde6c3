/*
 * Sends log messages to Android logcat and, once setExtendsLog has registered a sink, to that sink
 * as well. Debug output is gated by the public isDebugModel flag, while info and error output
 * always reach logcat. The short names d, e and i only delegate to the long ones.
 */
package com.brinerex.ap.refresh_ble_sdk.utils;

import android.util.Log;

public class LogUtil {
    public static boolean isDebugModel = false;
    private static ExtendsLogInterface extendsLog;

    public LogUtil() {
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        // Both logcat and the sink are skipped unless isDebugModel is true and neither argument is
        // null.
        if (isDebugModel && tag != null && msg != null) {
            Log.d(tag, msg);
            if (extendsLog != null) {
                extendsLog.writeLogFile("d", tag, msg);
            }
        }

    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    /**
     * Splits messages over 4000 characters into numbered chunks. 9000 characters make (9000 +
     * 3999) / 4000 = 3 calls, tagged tag_1, tag_2 and tag_3, with 4000, 4000 and 1000 characters.
     * A null msg throws NullPointerException at the length check.
     */
    public static void eLong(String tag, String msg) {
        int max_str_length = 4000;
        if (msg.length() > max_str_length) {
            for(int i = 1; i <= (msg.length() + max_str_length - 1) / max_str_length; ++i) {
                if (i * max_str_length < msg.length()) {
                    error(tag + "_" + i, msg.substring((i - 1) * max_str_length, i * max_str_length));
                } else {
                    error(tag + "_" + i, msg.substring((i - 1) * max_str_length, msg.length()));
                }
            }
        } else {
            error(tag, msg);
        }

    }

    /**
     * Unlike the other levels, the sink receives error messages even when tag or msg is null; only
     * the logcat call is guarded.
     */
    public static void error(String tag, String msg) {
        if (tag != null && msg != null) {
            Log.e(tag, msg);
        }

        if (extendsLog != null) {
            extendsLog.writeLogFile("e", tag, msg);
        }

    }

    public static void i(String tag, String msg) {
        inform(tag, msg);
    }

    public static void inform(String tag, String msg) {
        if (tag != null && msg != null) {
            Log.i(tag, msg);
            if (extendsLog != null) {
                extendsLog.writeLogFile("i", tag, msg);
            }
        }

    }

    /**
     * The chunk size shrinks as the tag grows: a 1-character tag gives 2000-character pieces.
     * These pieces go to logcat only, never to the registered sink.
     */
    public static void logForLong(String tag, String msg) {
        if (tag != null && msg != null) {
            int max_str_length = 2001 - tag.length();

            // 超过长度时分段输出
            while(msg.length() > max_str_length) {
                Log.e(tag, msg.substring(0, max_str_length));
                msg = msg.substring(max_str_length);
            }

            // 剩余部分
            Log.e(tag, msg);
        }
    }

    public static void setExtendsLog(ExtendsLogInterface log) {
        extendsLog = log;
    }
}
