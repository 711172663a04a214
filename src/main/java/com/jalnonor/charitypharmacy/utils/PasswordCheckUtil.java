/*
 * Checks that a password is made only of ASCII letters and digits and contains at least one of
 * each.
 */
package com.jalnonor.charitypharmacy.utils;

/**
 * 密码校验
 */
public class PasswordCheckUtil {

    /**
     * 只含字母和数字，且两者都有（长度由调用处检查）
     */
    public static boolean isLetterDigit(String str) {
        // e.g. "abc123" passes, while "abcdef" and "abc_12" fail; an empty string fails because +
        // needs at least one character.
        return str.matches("^(?=.*[a-zA-Z])(?=.*[0-9])[a-zA-Z0-9]+$");
    }
}
