/*
 * Holds three counts for the home screen, activitySum, productSum and fileSum, inside one nested
 * record next to the int status code.
 */
package com.jalnonor.charitypharmacy.beans;

/**
 * 首页未读数量（Navigation）
 */
public class HomeNavigationNumberBean {

    private int success;
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The counts are Strings, so callers parse them before any arithmetic or comparison with
         * zero.
         */
        private String activitySum;
        private String productSum;
        private String fileSum;

        public String getActivitySum() {
            return activitySum;
        }

        public String getProductSum() {
            return productSum;
        }

        public String getFileSum() {
            return fileSum;
        }
    }

}
