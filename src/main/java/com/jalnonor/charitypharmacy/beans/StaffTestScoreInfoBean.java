/*
 * Holds a tested or not-tested staff reply: an int status code and one record whose list holds
 * truename, levelname, tel, count and highest_score for each person. count and highest_score are
 * strings, so ranking people needs parsing first; as text "9" outranks "10".
 */
package com.jalnonor.charitypharmacy.beans;

import java.util.List;

/**
 * 已做题、未做题人员（ProTest、ProMoTest）
 */
public class StaffTestScoreInfoBean {

    private int success;
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<TestBean> test;

        /**
         * Returns the held list itself, or null until set.
         */
        public List<TestBean> getTest() {
            return test;
        }

        public static class TestBean {

            private String truename;
            private String levelname;
            private String tel;
            private String count;
            private String highest_score;

            public String getTruename() {
                return truename;
            }

            public String getLevelname() {
                return levelname;
            }

            public String getTel() {
                return tel;
            }

            public String getCount() {
                return count;
            }

            public String getHighest_score() {
                return highest_score;
            }
        }
    }

}
