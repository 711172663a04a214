/*
 * Holds a product-details reply: an int status code and a record with name, product_cover, p_id
 * and is_read, all strings. Only getters exist, so the values stay null until set by reflection.
 */
package com.jalnonor.charitypharmacy.beans;

/**
 * 产品详情（ProductDetails）
 */
public class ProductDetailsBean {

    private int success;
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String product_cover;
        private String p_id;
        private String is_read;

        public String getName() {
            return name;
        }

        public String getProduct_cover() {
            return product_cover;
        }

        public String getP_id() {
            return p_id;
        }

        public String getIs_read() {
            return is_read;
        }
    }

}
