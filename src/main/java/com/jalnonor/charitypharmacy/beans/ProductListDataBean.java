/*
 * Maps a product-list reply: an int status code, an error message and rows. Each row holds pro_id,
 * product_cover, name, creatdate and is_read as strings, plus an int is_test.
 */
package com.jalnonor.charitypharmacy.beans;

import java.util.List;

/**
 * 产品列表（ProList、ProductSearch）
 */
public class ProductListDataBean {

    private int success;
    private String errorMsg;
    private List<DataBean> data;

    public int getSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<DataBean> getData() {
        // The held list itself is returned, or null until it is set.
        return data;
    }

    public static class DataBean {

        private String pro_id;
        private String product_cover;
        private String name;
        private String creatdate;
        private String is_read;
        /**
         * Unlike is_read, is_test is an int, so it defaults to 0 when unset and is compared as a
         * number.
         */
        private int is_test;

        public String getPro_id() {
            return pro_id;
        }

        public String getProduct_cover() {
            return product_cover;
        }

        public String getName() {
            return name;
        }

        public String getCreatdate() {
            return creatdate;
        }

        public String getIs_read() {
            return is_read;
        }

        public int getIs_test() {
            return is_test;
        }
    }

}
