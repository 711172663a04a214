/*
 * Callback that receives a picked date and time as separate fields, as a formatted string and as a
 * timestamp.
 */
package com.jalnonor.charitypharmacy.utils.newUtils;

public interface OnDateCallback {

    /**
     * 可获取年、月、日、时、分、以及指定格式的时间日期
     *
     * @param time        时间戳
     */
    void onDateCallback(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, String format, long time);

}
