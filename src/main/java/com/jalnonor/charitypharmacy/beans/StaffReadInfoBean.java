/*
 * Holds a read or not-read staff reply: an int status code and one record with a readsum string
 * and a list of people. Each person carries truename, levelname and tel.
 */
package com.jalnonor.charitypharmacy.beans;

import java.util.List;

/**
 * 已阅、未阅人员（Act/Pro/FileReadList、Act/Pro/FileMoReadList）
 */
public class StaffReadInfoBean {

    private int success;
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String readsum;
        private List<ReadBean> read;

        public String getReadsum() {
            return readsum;
        }

        /**
         * Returns the held list itself, not a copy, or null until set, so callers check before
         * iterating.
         */
        public List<ReadBean> getRead() {
            return read;
        }

        public static class ReadBean {

            private String truename;
            private String levelname;
            private String tel;

            public String getTruename() {
                return truename;
            }

            public String getLevelname() {
                return levelname;
            }

            public String getTel() {
                return tel;
            }
        }
    }

}
