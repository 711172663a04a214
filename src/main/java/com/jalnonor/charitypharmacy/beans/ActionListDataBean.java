/*
 * Maps an activity-list reply: an int status code, an error message and a list of rows. Each row
 * carries act_id, activity_cover, activity_name, creatdate and is_read as strings.
 */
package com.jalnonor.charitypharmacy.beans;

import java.util.List;

/**
 * 活动列表（ActList）
 */
public class ActionListDataBean {

    private int success;
    private String errorMsg;
    private List<DataBean> data;

    public int getSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Returns the held list itself, not a copy, and returns null until the field is set, so check
     * before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String act_id;
        private String activity_cover;
        private String activity_name;
        private String creatdate;
        private String is_read;

        public String getAct_id() {
            return act_id;
        }

        public String getActivity_cover() {
            return activity_cover;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public String getCreatdate() {
            return creatdate;
        }

        public String getIs_read() {
            return is_read;
        }
    }

}
