/*
 * Holds a test-progress reply: an int status code and a list of products, each with p_id, name,
 * test_feed and sum. All four are strings, so any arithmetic between test_feed and sum needs
 * parsing first.
 */
package com.jalnonor.charitypharmacy.beans;

import java.util.List;

/**
 * 产品测试完成进度（ProTestList）
 */
public class ProductScoreBean {

    private int success;
    private List<DataBean> data;

    public int getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String p_id;
        private String name;
        private String test_feed;
        private String sum;

        public String getP_id() {
            return p_id;
        }

        public String getName() {
            return name;
        }

        public String getTest_feed() {
            return test_feed;
        }

        public String getSum() {
            return sum;
        }
    }

}
