/*
 * Holds a login reply: an int status code, an error message and a nested record whose single
 * string field is read through getC.
 */
package com.jalnonor.charitypharmacy.beans;

/**
 * 登录（loginInterface）
 */
public class LoginDataBean {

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

        private String c;

        public String getC() {
            return c;
        }
    }

}
