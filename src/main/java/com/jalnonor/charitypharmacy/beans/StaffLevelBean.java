/*
 * Holds the staff-level list: an int status code and rows that pair a levelname string with an int
 * lid. lid defaults to 0 when unset.
 */
package com.jalnonor.charitypharmacy.beans;

import java.util.List;

/**
 * 人员等级（GetLevel）
 */
public class StaffLevelBean {

    private int success;
    private List<DataBean> data;

    public int getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String levelname;
        private int lid;

        public String getLevelname() {
            return levelname;
        }

        public int getLid() {
            return lid;
        }
    }

}
