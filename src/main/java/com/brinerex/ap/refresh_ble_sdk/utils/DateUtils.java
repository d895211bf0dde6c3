/*
 * Converts timestamps, date strings and six-byte device time tags using shared static
 * SimpleDateFormat instances. All of them work in the default time zone except the duration
 * formatter, which is switched to UTC. Strings and tags become epoch milliseconds through
 * convertYMDtoLong, formatDateSixByte and convertSpecialTagToLong, and go back to text through the
 * convertLongTo* and format* methods. The convertLongTo* methods print any exception and return an
 * empty string, and the parsers return 0 on failure.
 */
package com.brinerex.ap.refresh_ble_sdk.utils;

import android.text.TextUtils;

import java.util.TimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    private static SimpleDateFormat sSDFHourMinSecond = new SimpleDateFormat("HH:mm:ss");
    /**
     * This formatter is kept apart from sSDFHourMinSecond, whose zone is switched to UTC, so clock
     * times formatted through it stay in the device zone.
     */
    private static SimpleDateFormat TimeTagForMeasuringRecord = new SimpleDateFormat("HH:mm:ss");
    private static SimpleDateFormat sSDFHourMinutes = new SimpleDateFormat("HH:mm");
    private static SimpleDateFormat sSDFFullFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat sSDFFullFormat8 = new SimpleDateFormat("MM-dd");
    private static SimpleDateFormat sSDFFullFormat7 = new SimpleDateFormat("HH:mm:ss.SSS");
    private static SimpleDateFormat sSDFFullFormat6 = new SimpleDateFormat("HH:mm");
    private static SimpleDateFormat sSDFFullFormat5 = new SimpleDateFormat("yyyy-MM");
    private static SimpleDateFormat sSDFFullFormat4 = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat sSDFFullFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static SimpleDateFormat sSDFFullFormat3 = new SimpleDateFormat("MM-dd HH:mm");
    private static SimpleDateFormat sSDFFullFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    private static SimpleDateFormat sSDFFullFormat0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Fixed at class load in the default zone; CURRENT_MONTH runs 1–12.
     */
    public static final int CURRENT_YEAR = Calendar.getInstance().get(Calendar.YEAR);
    public static final int CURRENT_MONTH = Calendar.getInstance().get(Calendar.MONTH) + 1;
    public static final int CURRENT_DAY = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    /**
     * Returns the year difference only. Empty or null input returns CURRENT_YEAR itself rather
     * than 0, and a date prefix that fails yyyy-MM-dd falls back to calculateYears2.
     */
    public static int calculateYears(String birthday) {
        if (TextUtils.isEmpty(birthday)){
            return CURRENT_YEAR;
        }
        int year = 0;
        try {
            year = sSDFFullFormat4.parse(birthday).getYear() + 1900;
            return CURRENT_YEAR - year;
        } catch (ParseException e) {
            e.printStackTrace();
            return calculateYears2(birthday);
        }
    }

    /**
     * Applies the same empty guard and year difference with the millisecond pattern; a parse
     * failure returns 0.
     */
    public static int calculateYears2(String birthday) {
        if (TextUtils.isEmpty(birthday)){
            return CURRENT_YEAR;
        }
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
     * Non-numeric or null text ends in the catch and yields "".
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

    public static String convertLongToMD(long longTime) {
        String ret = "";
        try {
            ret = sSDFFullFormat8.format(new Date(longTime));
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

    public static String convertLongToYM(long longTime) {
        String ret = "";
        try {
            ret = sSDFFullFormat5.format(new Date(longTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String convertLongToYMD(String times) {
        String ret = "";
        try {
            long longTime = Long.parseLong(times);
            ret = sSDFFullFormat4.format(new Date(longTime));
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
     * Formats a duration with hours of at least two digits that do not wrap at 24: 3723000 ms
     * gives "01:02:03" and 90000000 ms gives "25:00:00".
     */
    public static String convertMillionSecondsToTimeFormat(long millisecond){
        int _second = (int)(millisecond % 60000 / 1000) ;
        int _minute = (int)(millisecond / 60000 % 60) ;
        long _hour = millisecond / 60000 / 60 ;
        String _strHour = Integer.toString((int)(_hour/24)) ;
        String _strMinute = Integer.toString(_minute);
        String _strSecond = Integer.toString(_second);
        return String.format("%02d",_hour) + ":" + String.format("%02d",_minute) + ":" + String.format("%02d",_second) ;
    }

    /**
     * Only element 0 of the four is filled, unpadded; the rest stay null.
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
     * Treats the value as a duration by formatting it as a UTC clock time, so hours wrap every 24:
     * 3723000 ms gives "01:02:03" but 90000000 ms gives "01:00:00". Setting the zone here changes
     * the shared formatter, which no other method in this class uses.
     */
    public static String convertMillionSecondsToTimeFormatString(long millisecond) {
        sSDFHourMinSecond.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sSDFHourMinSecond.format(new Date(millisecond));
    }

    public static long convertSpecialTagToLong(byte[] data) {
        return convertSpecialTagToLong(data,0);
    }

    /**
     * Parses the yyyy-MM-dd HH:mm pattern, so a date without a time part fails to parse and gives
     * 0, as does any other failure.
     */
    public static long convertYMDtoLong(String times) {
        long longTime=0;
        try {
            longTime  =  sSDFFullFormat2.parse(times).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return longTime;
    }

    public static String formatDateByLongTime(long logTime) {
        return sSDFFullFormat.format(new Date(logTime));
    }

    /**
     * Builds epoch milliseconds in the default zone from six tag bytes. The month byte goes
     * straight to Calendar, which counts months from 0. The millisecond field keeps its value from
     * Calendar.getInstance because set does not clear it.
     */
    public static long formatDateSixByte(byte logTimeYear, byte logTimeMonth, byte logTimeDay, byte logTimeHour, byte logTimeMin, byte logTimeSec){
        Calendar calendar = Calendar.getInstance();

        // After promotion to int, the OR is at most 0 when all six bytes are 0 or when any one is
        // negative, because a negative byte sets the sign bit. Either case returns the fixed
        // fallback.
        if ((logTimeYear | logTimeMonth | logTimeDay | logTimeHour | logTimeMin | logTimeSec) <= 0){
            // Day 0 of January is rolled back by the lenient Calendar to the last day of the
            // previous December.
            calendar.set(2000, 0, 0, 0, 0, 0);
            long aug21 = calendar.getTimeInMillis();
            return aug21;
        }else{
            // Year bytes 0–49 have 2000 added and bytes of 50 and above have 1900 added.
            if (logTimeYear < 50){
                calendar.set(logTimeYear+2000, logTimeMonth, logTimeDay, logTimeHour, logTimeMin, logTimeSec);
            }else{
                calendar.set(logTimeYear+1900, logTimeMonth, logTimeDay, logTimeHour, logTimeMin, logTimeSec);
            }
            long aug21 = calendar.getTimeInMillis();
            return aug21;
        }
    }

    public static String formatLongToHMSMS(long lSec) {
        return sSDFFullFormat7.format(new Date(lSec));
    }

    public static String formatLongToHourMinutes(long lSec) {
        return sSDFHourMinutes.format(new Date(lSec));
    }

    public static String formatLongToHourMinutesSeconds(long lSec) {
        return TimeTagForMeasuringRecord.format(new Date(lSec));
    }

    public static boolean isThisYear(long lastLogTime){
        Calendar calendar = Calendar.getInstance();
        int curY = calendar.get(Calendar.YEAR);
        calendar.setTime(new Date(lastLogTime));
        int logY = calendar.get(Calendar.YEAR);
        return logY == curY;
    }

    /**
     * Returns true only when both the year and the day-of-year match, read in the default zone.
     */
    public static boolean isToday(long lastLogTime){
        Calendar todCal = Calendar.getInstance();
        int curDayOfYear = todCal.get(Calendar.DAY_OF_YEAR);
        int curY = todCal.get(Calendar.YEAR);
        todCal.setTime(new Date(lastLogTime));
        int logY = todCal.get(Calendar.YEAR);
        int logDayOfYear = todCal.get(Calendar.DAY_OF_YEAR);
        return logY == curY && logDayOfYear == curDayOfYear;
    }

    /**
     * Reads six bytes from srcPos as a year offset from 2000, a 1-based month, day, hour, minute
     * and second, in the default zone. The reads come before the try, so a short array throws
     * ArrayIndexOutOfBoundsException to the caller, while a parse failure shows a toast and
     * returns 0. Unpadded fields still parse, and lenient parsing rolls out-of-range values over.
     */
    public static long convertSpecialTagToLong(byte[] data, int srcPos){

        int year = data[srcPos] + 2000; // year
        byte month = data[srcPos+1]; // month
        byte day = data[srcPos+2]; // day
        byte hour = data[srcPos+3]; // hour
        byte min = data[srcPos+4]; // min
        byte sec = data[srcPos+5]; // sec

        long ret=0 ;

        try {
            LogUtil.d("HistoryDataHandleBean", " -> "+year+"-"+ month+ "-"+ day + " "+hour+":"+min+":"+sec);
            ret = sSDFFullFormat0.parse(year+"-"+month+"-"+day+" "+hour+":"+min+":"+sec).getTime();


        } catch (Exception e) {
            ToastUtil.makeShortToast("History Data Parse ERROR.");
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The month is compared with Calendar.MONTH, so January must be passed as 0, while year and
     * day take their usual values.
     */
    public static boolean isToday(int year, int month, int day){
        Calendar calendar = Calendar.getInstance();
        return year == (calendar.get(Calendar.YEAR))
                    && month == (calendar.get(Calendar.MONTH))
                    && day == (calendar.get(Calendar.DAY_OF_MONTH));
    }
}
