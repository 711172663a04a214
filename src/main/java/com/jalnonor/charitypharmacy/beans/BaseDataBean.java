/*
 * Carries only an int status code and an error message, read through getters.
 */
package com.jalnonor.charitypharmacy.beans;

/**
 * 通用返回结果
 */
public class BaseDataBean {

    private int success;
    private String errorMsg;

    public int getSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

}
