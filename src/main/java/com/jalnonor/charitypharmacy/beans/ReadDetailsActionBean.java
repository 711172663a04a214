/*
 * Holds per-activity read statistics: an int status code and rows with act_id, name, readsum and
 * sum. readsum is a String while sum is an int, so combining readsum "3" with sum 10 first needs
 * Integer.parseInt("3").
 */
package com.jalnonor.charitypharmacy.beans;

import java.util.List;

/**
 * 活动阅读统计（ActReadDetails）
 */
public class ReadDetailsActionBean {

    private int success;
    private List<DataBean> data;

    public int getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String act_id;
        private String name;
        private String readsum;
        private int sum;

        public String getAct_id() {
            return act_id;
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
