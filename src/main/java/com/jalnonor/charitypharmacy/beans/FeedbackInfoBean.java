package com.jalnonor.charitypharmacy.beans;

/**
 * 是否已反馈（ActivityFeedbackPage、FileFeedbackPage、FeedbackPage）
 */
public class FeedbackInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String state;

        public String getState() {
            return state;
        }
    }

}
