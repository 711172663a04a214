/*
 * Holds read counts: an int status code plus a record with readsum as a String and remainsum as an
 * int. Adding them therefore needs parsing first; readsum "4" plus remainsum 6 gives 10 only after
 * Integer.parseInt.
 */
package com.jalnonor.charitypharmacy.beans;

/**
 * 已阅、未阅人数（ActivitySum、ProductSum、FileSum）
 */
public class StaffReadNumberBean {

    private int success;
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String readsum;
        private int remainsum;

        public String getReadsum() {
            return readsum;
        }

        public int getRemainsum() {
            return remainsum;
        }
    }

}
