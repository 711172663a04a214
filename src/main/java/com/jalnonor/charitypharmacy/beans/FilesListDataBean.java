/*
 * Maps a notice-list reply: an int status code, an error message and rows. Each row holds file_id,
 * file_cover, file_name, creatdate and is_read as strings.
 */
package com.jalnonor.charitypharmacy.beans;

import java.util.List;

/**
 * 通知列表（FileList、FileSearch）
 */
public class FilesListDataBean {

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
     * Hands out the held list itself, so callers that sort or trim it change the bean; it is null
     * until set, so check before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String file_id;
        private String file_cover;
        private String file_name;
        private String creatdate;
        private String is_read;

        public String getFile_id() {
            return file_id;
        }

        public String getFile_cover() {
            return file_cover;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getCreatdate() {
            return creatdate;
        }

        public String getIs_read() {
            return is_read;
        }
    }

}
