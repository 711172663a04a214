/*
 * Holds two int counts, testSum and testMoSum, inside one record next to the status code; both
 * default to 0 if never set.
 */
package com.jalnonor.charitypharmacy.beans;

/**
 * 已做题、未做题人数（TestSum）
 */
public class StaffTestScoreBean {

    private int success;
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int testSum;
        private int testMoSum;

        public int getTestSum() {
            return testSum;
        }

        public int getTestMoSum() {
            return testMoSum;
        }
    }

}
