/*
 * Holds the personal profile reply: an int status code, an error message and one record with
 * header, tel, truename, province_name, city_name, levelname and an int showRbac.
 */
package com.jalnonor.charitypharmacy.beans;

/**
 * 个人信息（personalCenter）
 */
public class UserDataBean {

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

        private String header;
        private String tel;
        private String truename;
        private String province_name;
        private String city_name;
        private String levelname;
        /**
         * showRbac is the only numeric field, so it defaults to 0 when unset, while each string
         * field defaults to null and needs a null check before display.
         */
        private int showRbac;

        public String getHeader() {
            return header;
        }

        public String getTel() {
            return tel;
        }

        public String getTruename() {
            return truename;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getLevelname() {
            return levelname;
        }

        public int getShowRbac() {
            return showRbac;
        }
    }

}
