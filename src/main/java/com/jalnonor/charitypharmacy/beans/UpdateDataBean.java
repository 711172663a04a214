/*
 * Carries only an int status code and an error message, the same shape as BaseDataBean.
 */
package com.jalnonor.charitypharmacy.beans;

/**
 * 修改结果（UpdatePassword、UpdateTel、UpdatePsd、registerInterface、UpdateName）
 */
public class UpdateDataBean {

    private int success;
    private String errorMsg;

    public int getSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

}
