/*
 * Converts between epoch-millisecond timestamps, date strings and a six-byte device time tag, and
 * derives ages and durations from them. Each conversion uses one of the shared static
 * SimpleDateFormat instances, all in the default time zone. The tag encoder is the exception,
 * because it reads its Calendar in GMT+08:00. The string-taking converters parse the text as a
 * long first. Like the other convertLongTo* methods, they print any exception and return an empty
 * string, so callers must treat "" as no value. Tags built by getCurrentTimeSixBytesLong are read
 * back by convertSpecialTagToLong.
 */
package com.brinerex.ap.refresh_ble_sdk.utils;

import java.util.TimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    private static SimpleDateFormat sSDFHourMinSecond = new SimpleDateFormat("HH:mm:ss");
    private static SimpleDateFormat sSDFHourMinutes = new SimpleDateFormat("HH:mm");
    private static SimpleDateFormat sSDFFullFormat9 = new SimpleDateFormat("MM-dd");
    private static SimpleDateFormat sSDFFullFormat8 = new SimpleDateFormat("mm:ss");
    private static SimpleDateFormat sSDFFullFormat7 = new SimpleDateFormat("HH:mm:ss.SSS");
    private static SimpleDateFormat sSDFFullFormat6 = new SimpleDateFormat("HH:mm");
    private static SimpleDateFormat sSDFFullFormat5 = new SimpleDateFormat("yyyy-MM");
    private static SimpleDateFormat sSDFFullFormat4 = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat sSDFFullFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static SimpleDateFormat sSDFFullFormat3 = new SimpleDateFormat("MM-dd HH:mm");
    private static SimpleDateFormat sSDFFullFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    private static SimpleDateFormat sSDFFullFormat0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * These are evaluated once when the class loads, in the default zone, so they do not advance
     * if the process keeps running into a new day or year. CURRENT_MONTH is shifted to 1–12 from
     * Calendar's zero-based month.
     */
    public static final int CURRENT_YEAR = Calendar.getInstance().get(Calendar.YEAR);
    public static final int CURRENT_MONTH = Calendar.getInstance().get(Calendar.MONTH) +1;
    public static final int CURRENT_DAY = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    /**
     * Returns the age in whole years, rounded to the nearest year, as a string, or "" when the
     * birthday is not in yyyy-MM-dd form.
     */
    public static String calcAgeBaseOnBirthday(String birthday){
        String sAge = "";
        try {
            Date date = sSDFFullFormat4.parse(birthday);
            // 31536000000 ms is a 365-day year and 15768000000 is half of it, so adding it before
            // the integer division rounds instead of truncating. An elapsed 30.6 years becomes
            // 31.1 and yields 31, while 30.4 becomes 30.9 and yields 30.
            long cAge = (System.currentTimeMillis() - date.getTime()+ 15768000000L) / 31536000000L;
            // Ages outside 0–100, such as a birthday far in the future, are reported as 0 rather
            // than as an error.
            if (cAge < 0 || cAge > 100){
                cAge=0;
            }
            sAge=""+cAge;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sAge;
    }

    /**
     * Counts calendar years only: CURRENT_YEAR minus the birth year, without checking whether the
     * birthday has passed this year. parse(String) ignores trailing text, so a value with a time
     * part still parses here. If the date prefix fails, the longer pattern in calculateYears2 is
     * tried, and 0 comes back if that also fails.
     */
    public static int calculateYears(String birthday) {
        int year = 0;
        try {
            // Date.getYear counts from 1900, hence the +1900.
            year = sSDFFullFormat4.parse(birthday).getYear() + 1900;
            return CURRENT_YEAR - year;
        } catch (ParseException e) {
            e.printStackTrace();
            return calculateYears2(birthday);
        }
    }

    /**
     * Computes the same year difference using the yyyy-MM-dd HH:mm:ss.SSS pattern and returns 0 on
     * a parse failure.
     */
    public static int calculateYears2(String birthday) {
        int year = 0;
        try {
            year = sSDFFullFormat1.parse(birthday).getYear() + 1900;
            return CURRENT_YEAR - year;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Parses the decimal millisecond string and prints its local HH:mm; a non-numeric or null
     * string ends in the catch and gives "".
     */
    public static String convertLongToHM(String times) {
        String ret = "";
        try {
            long longTime = Long.parseLong(times);
            ret = sSDFFullFormat6.format(new Date(longTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String convertLongToHMS(long longTime) {
        String ret = "";
        try {
            ret = sSDFHourMinSecond.format(new Date(longTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String convertLongToMD(long longTime) {
        String ret = "";
        try {
            ret = sSDFFullFormat9.format(new Date(longTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String convertLongToMDHM(String times) {
        String ret = "";
        try {
            long longTime = Long.parseLong(times);
            ret = sSDFFullFormat3.format(new Date(longTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Prints the minute and second of the local clock time of the timestamp, so minutes wrap every
     * hour.
     */
    public static String convertLongToMS(long longTime) {
        String ret = "";
        try {
            ret = sSDFFullFormat8.format(new Date(longTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String convertLongToYM(long longTime) {
        String ret = "";
        try {
            ret = sSDFFullFormat5.format(new Date(longTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String convertLongToYMD(long longTime) {
        String ret = "";
        try {
            ret = sSDFFullFormat4.format(new Date(longTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Delegates to the long overload after parsing, so a bad number and a formatting failure both
     * come back as "".
     */
    public static String convertLongToYMD(String times) {
        String ret = "";
        try {
            long longTime = Long.parseLong(times);
            ret = convertLongToYMD(longTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String convertLongToYMDHM(String times) {
        String ret = "";
        try {
            long longTime = Long.parseLong(times);
            ret = sSDFFullFormat2.format(new Date(longTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String convertLongToYMDHMS(long longTime) {
        String ret = "";
        try {
            ret = sSDFFullFormat0.format(new Date(longTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Formats a duration, not a clock time: hours are zero-padded to at least two digits and are
     * not wrapped at 24. For 3723000 ms, second is 3723000 % 60000 / 1000 = 3, minute is 62 % 60 =
     * 2 and hour is 62 / 60 = 1, giving "01:02:03". 90000000 ms gives "25:00:00".
     */
    public static String convertMillionSecondsToTimeFormat(long millisecond) {
        int _second = (int) (millisecond % 60000 / 1000);
        int _minute = (int) (millisecond / 60000 % 60);
        long _hour = millisecond / 60000 / 60;
        String _strHour = Integer.toString((int) (_hour / 24));
        String _strMinute = Integer.toString(_minute);
        String _strSecond = Integer.toString(_second);
        return String.format("%02d", _hour) + ":" + String.format("%02d", _minute) + ":" + String.format("%02d", _second);
    }

    /**
     * Returns a four-element array in which only element 0 is set, holding h:m:s with no zero
     * padding; the other elements are null.
     */
    public static String[] convertMillionSecondsToTimeFormatArray(long millisecond) {
        String[] timeArray = new String[4];
        int _second = (int) (millisecond % 60000 / 1000);
        int _minute = (int) (millisecond / 60000 % 60);

        //  64801000 -> 18:0:1
        timeArray[0] = (int) (millisecond / 60000 / 60) + ":" + _minute + ":" + _second;
        return timeArray;
    }

    /**
     * Works like the padded variant but leaves the hour unpadded: 3723000 ms gives "1:02:03".
     */
    public static String convertMillionSecondsToTimeFormatString(long millisecond) {
        int _second = (int) (millisecond % 60000 / 1000);
        int _minute = (int) (millisecond / 60000 % 60);
        int _hour = (int) (millisecond / 60000 / 60);
        return _hour + ":" + String.format("%02d", _minute) + ":" + String.format("%02d", _second);
    }

    public static long convertSpecialTagToLong(byte[] data) {
        return convertSpecialTagToLong(data, 0);
    }

    /**
     * Parses yyyy-MM-dd HH:mm in the default zone; a parse failure returns 0, so 0 doubles as the
     * failure value.
     */
    public static long convertYMDHMtoLong(String times) {
        long longTime = 0;
        try {
            longTime  =  sSDFFullFormat2.parse(times).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return longTime;
    }

    public static String formatLongToHMSMS(long longTime) {
        return sSDFFullFormat7.format(new Date(longTime));
    }

    public static String formatLongToHourMinutes(long longTime) {
        return sSDFHourMinutes.format(new Date(longTime));
    }

    public static String formatLongToHourMinutesSeconds(long longTime) {
        return sSDFHourMinSecond.format(new Date(longTime));
    }

    public static byte[] getCurrentTimeSixBytesLong() {
        return getCurrentTimeSixBytesLong(System.currentTimeMillis());
    }

    /**
     * Compares years in the default time zone; the current year is read before setTime overwrites
     * the same Calendar.
     */
    public static boolean isThisYear(long time) {
        Calendar calendar = Calendar.getInstance();
        int curY = calendar.get(Calendar.YEAR);
        calendar.setTime(new Date(time));
        int timeY = calendar.get(Calendar.YEAR);
        return timeY == curY;
    }

    /**
     * Returns true only when both the year and the day-of-year match, so the same day-of-year in
     * another year is false.
     */
    public static boolean isToday(long time) {
        Calendar todCal = Calendar.getInstance();
        int curDayOfYear = todCal.get(Calendar.DAY_OF_YEAR);
        int curY = todCal.get(Calendar.YEAR);
        todCal.setTime(new Date(time));
        int timeY = todCal.get(Calendar.YEAR);
        int timeDayOfYear = todCal.get(Calendar.DAY_OF_YEAR);
        return timeY == curY && timeDayOfYear == curDayOfYear;
    }

    /**
     * Unlike the convert methods, nothing is caught here: a non-numeric string throws
     * NumberFormatException to the caller. A fresh formatter is built on each call.
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * Decodes six bytes starting at srcPos as a year offset from 2000, a 1-based month, day, hour,
     * minute and second, interpreted in the default time zone. The array reads happen before the
     * try, so an array shorter than srcPos + 6 throws ArrayIndexOutOfBoundsException to the
     * caller. A parse failure instead shows a toast and returns 0.
     */
    public static long convertSpecialTagToLong(byte[] data, int srcPos) {

        // Java bytes are signed, so a field byte above 127 reads as negative.
        int year = data[srcPos] + 2000; // year
        byte month = data[srcPos + 1]; // month
        byte day = data[srcPos + 2]; // day
        byte hour = data[srcPos + 3]; // hour
        byte min = data[srcPos + 4]; // min
        byte sec = data[srcPos + 5]; // sec


        long ret = 0;

        try {
            LogUtil.debug("HistoryDataHandleBean", " -> " + year + "-" + month + "-" + day + " " + hour + ":" + min + ":" + sec);
            // The fields are joined without zero padding, which the pattern still accepts. The
            // default lenient parsing rolls out-of-range values over, such as month 13 into
            // January of the next year.
            ret = sSDFFullFormat0.parse(year + "-" + month + "-" + day + " " + hour + ":" + min + ":" + sec).getTime();


        } catch (Exception e) {
            ToastUtil.makeShortToast("HD Parse ERROR.");
            e.printStackTrace();
        }
        return ret;
    }




    /**
     * Produces the tag that convertSpecialTagToLong decodes: the two-digit year (year % 100),
     * 1-based month, day, 24-hour hour, minute and second. These are always taken in the fixed
     * GMT+08:00 zone rather than the device zone.
     */
    public static byte[] getCurrentTimeSixBytesLong(long inputTime) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        cal.setTime(new Date(inputTime));
        return new byte[]{(byte) (cal.get(Calendar.YEAR) % 100), (byte) (cal.get(Calendar.MONTH) + 1), (byte) cal.get(Calendar.DAY_OF_MONTH),
                (byte) cal.get(Calendar.HOUR_OF_DAY), (byte) cal.get(Calendar.MINUTE), (byte) cal.get(Calendar.SECOND)};
    }

    /**
     * This long overload matches the string variant above and also returns "" on failure.
     */
    public static String convertLongToHM(long longTime) {
        String ret = "";
        try {
            ret = sSDFFullFormat6.format(new Date(longTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }


}
