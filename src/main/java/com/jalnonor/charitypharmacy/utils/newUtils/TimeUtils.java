/*
 * Turns a Unix timestamp in seconds into a date-time string and passes through any input that is
 * not a number.
 */
package com.jalnonor.charitypharmacy.utils.newUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间转换
 */
public class TimeUtils {

    /**
     * 时间戳（秒）转成 yyyy-MM-dd HH:mm；不是数字时原样返回
     */
    public static String timeStingToDate(String time) {
        try {
            long seconds = Long.parseLong(time);
            // Seconds times 1000 gives the milliseconds Date expects; the result is formatted in
            // the device's default time zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
        } catch (NumberFormatException e) {
            return time;
        }
    }
}
