/*
 * Has the same two fields as BaseDataBean: an int status code and an error message.
 */
package com.jalnonor.charitypharmacy.beans;

/**
 * 发送验证码（getCode）
 */
public class PhoneVerifyCodeBean {

    private int success;
    private String errorMsg;

    public int getSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

}
