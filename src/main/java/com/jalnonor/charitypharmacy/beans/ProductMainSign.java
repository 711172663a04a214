/*
 * Holds a product-brand reply: an int status code and a list of rows, each pairing a name string
 * with a bid string. The getter returns the held list itself and returns null until it is set.
 */
package com.jalnonor.charitypharmacy.beans;

import java.util.List;

/**
 * 产品品牌（GetMain）
 */
public class ProductMainSign {

    private int success;
    private List<DataBean> data;

    public int getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String bid;

        public String getName() {
            return name;
        }

        public String getBid() {
            return bid;
        }
    }

}
