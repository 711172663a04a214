/*
 * Holds an activity-details reply: an int status code and one nested record with the name,
 * creatdate, a_id and is_read, all strings. Only getters exist, so fields keep Java defaults (0 or
 * null) until set by reflection.
 */
package com.jalnonor.charitypharmacy.beans;

/**
 * 活动详情（ActivityDetails）
 */
public class ActionDetailsBean {

    private int success;
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String activity_name;
        private String creatdate;
        private String a_id;
        /**
         * is_read is text, so any check against it is a string comparison.
         */
        private String is_read;

        public String getActivity_name() {
            return activity_name;
        }

        public String getCreatdate() {
            return creatdate;
        }

        public String getA_id() {
            return a_id;
        }

        public String getIs_read() {
            return is_read;
        }
    }

}
