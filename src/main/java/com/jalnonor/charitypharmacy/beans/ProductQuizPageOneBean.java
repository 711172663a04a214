/*
 * Holds a product test summary: an int status code, an error message and one record with name,
 * testnum, testdate, test_count, highest_score and a list of past entries. Every one of these
 * values is a String. Numeric-looking ones such as highest_score must be parsed before comparing;
 * as text "9" sorts after "10".
 */
package com.jalnonor.charitypharmacy.beans;

import java.util.List;

/**
 * 产品测试概况（TestMessage）
 */
public class ProductQuizPageOneBean {

    private int success;
    private String errorMsg;
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String testnum;
        private String testdate;
        private String test_count;
        private String highest_score;
        /**
         * Each entry pairs a score with a date; getTest returns the held list itself, or null if
         * unset.
         */
        private List<TestBean> test;

        public String getName() {
            return name;
        }

        public String getTestnum() {
            return testnum;
        }

        public String getTestdate() {
            return testdate;
        }

        public String getTest_count() {
            return test_count;
        }

        public String getHighest_score() {
            return highest_score;
        }

        public List<TestBean> getTest() {
            return test;
        }

        public static class TestBean {

            private String score;
            private String date;

            public String getScore() {
                return score;
            }

            public String getDate() {
                return date;
            }
        }
    }

}
