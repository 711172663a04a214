/*
 * Holds staff score rows with an int status code and an error message. Each row has truename,
 * levelname, tel and score, all strings. Sorting by score therefore needs parsing, because as text
 * "9" sorts after "10".
 */
package com.jalnonor.charitypharmacy.beans;

import java.util.List;

/**
 * 人员综合分数（CompareScoreList、CompareSearch）
 */
public class StaffScoreBean {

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
        return data;
    }

    public static class DataBean {

        private String truename;
        private String levelname;
        private String tel;
        private String score;

        public String getTruename() {
            return truename;
        }

        public String getLevelname() {
            return levelname;
        }

        public String getTel() {
            return tel;
        }

        public String getScore() {
            return score;
        }
    }

}
