/*
 * Holds one feedback reply: an int status code and a record with pfeeddate, pfeedcontent,
 * tradename, address and a list of picture strings.
 */
package com.jalnonor.charitypharmacy.beans;

import java.util.ArrayList;

/**
 * 反馈内容（ProductFeedbackPageD、ActivityFeedbackPageD、FileFeedbackPageD）
 */
public class FeedbackContentBean {

    private int success;
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String pfeeddate;
        private String pfeedcontent;
        private String tradename;
        private String address;
        private ArrayList<String> pfeedpic;

        public String getPfeeddate() {
            return pfeeddate;
        }

        public String getPfeedcontent() {
            return pfeedcontent;
        }

        public String getTradename() {
            return tradename;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Returns this very list rather than a copy, so a caller that edits it changes the bean;
         * it is null until set.
         */
        public ArrayList<String> getPfeedpic() {
            return pfeedpic;
        }
    }

}
