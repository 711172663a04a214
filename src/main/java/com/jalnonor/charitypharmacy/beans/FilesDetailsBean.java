/*
 * Holds a notice-details reply: an int status code and a record with file_name, creatdate,
 * download, f_id and is_read, all strings. Only getters exist, so fields keep Java defaults (0 or
 * null) until set by reflection.
 */
package com.jalnonor.charitypharmacy.beans;

/**
 * 通知详情（FileDetails）
 */
public class FilesDetailsBean {

    private int success;
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String file_name;
        private String creatdate;
        private String download;
        private String f_id;
        private String is_read;

        public String getFile_name() {
            return file_name;
        }

        public String getCreatdate() {
            return creatdate;
        }

        public String getDownload() {
            return download;
        }

        public String getF_id() {
            return f_id;
        }

        public String getIs_read() {
            return is_read;
        }
    }

}
