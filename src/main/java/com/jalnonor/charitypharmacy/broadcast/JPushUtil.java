package com.jalnonor.charitypharmacy.broadcast;

/**
 * Helpers for JPush messages.
 */
public class JPushUtil {

    /**
     * 字符串为 null、空串或只有空白时返回 true
     */
    public static boolean isEmpty(String s) {
        // trim removes characters at or below a space, so a string of only spaces or tabs counts
        // as empty.
        return s == null || s.trim().length() == 0;
    }

}
