/*
 * Wraps an int status code, an error message and a nested record that holds a single state string.
 */
package com.jalnonor.charitypharmacy.beans;

/**
 * 是否已反馈（ActivityFeedbackPage、FileFeedbackPage、FeedbackPage）
 */
public class FeedbackInfoBean {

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

        /**
         * Kept as a String, so any check against it is a text comparison.
         */
        private String state;

        public String getState() {
            return state;
        }
    }

}
