/*
 * Holds per-product read statistics: an int status code and rows with pro_id, name, readsum and
 * sum. readsum is a String while sum is an int, so combining readsum "3" with sum 10 first needs
 * Integer.parseInt("3").
 */
package com.jalnonor.charitypharmacy.beans;

import java.util.List;

/**
 * 产品阅读统计（ProReadDetails）
 */
public class ReadDetailsProductBean {

    private int success;
    private List<DataBean> data;

    public int getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String pro_id;
        private String name;
        private String readsum;
        private int sum;

        public String getPro_id() {
            return pro_id;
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
