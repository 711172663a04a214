/*
 * Holds per-notice read statistics: an int status code and rows with file_id, name, readsum and
 * sum. readsum is a String while sum is an int, so combining readsum "3" with sum 10 first needs
 * Integer.parseInt("3").
 */
package com.jalnonor.charitypharmacy.beans;

import java.util.List;

/**
 * 通知阅读统计（FileReadDetails）
 */
public class ReadDetailsFileBean {

    private int success;
    private List<DataBean> data;

    public int getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String file_id;
        private String name;
        private String readsum;
        private int sum;

        public String getFile_id() {
            return file_id;
        }

        public String getName() {
            return name;
        }

        public String getReadsum() {
            return readsum;
        }

        public int getSum() {
            return sum;
        }
    }

}
