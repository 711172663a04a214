/*
 * Keeps the Application object in a static field for app-wide access, and at startup reads a path
 * from MUtils and starts JPush. It also offers small helpers over stored preferences: a value
 * under the key "c", a stored area answer, and a check that returns true only on the first call
 * for each app version code. A static phone-number check is included as well.
 */
package com.jalnonor.charitypharmacy.application;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.jalnonor.charitypharmacy.utils.SharedPreferencesUtil;
import com.jalnonor.charitypharmacy.utils.newUtils.MUtils;
import com.jalnonor.charitypharmacy.utils.newUtils.Utils;

public class MyApplication extends Application {

    /**
     * 唯一实例对象Instence
     */
    private static MyApplication instance;
    public static Handler handler = new Handler();
    private String path;


    @Override
    public void onCreate() {
        super.onCreate();
        // Until onCreate runs, getInstance returns null, so code that reads the singleton relies
        // on this assignment.
        instance = this;
        path = MUtils.getMUtils().getPath(this);
        // Debug mode is set before init.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);     		// 初始化 JPush
    }

    public String getPath() {
        return path;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public String getC() {
        return SharedPreferencesUtil.getString(this, "c", "");
    }

    public void setC(String c) {
        SharedPreferencesUtil.saveString(this, "c", c);
    }

    public static boolean isMobileNumber(String mobiles) {

        // Matches an 11-digit string whose first digit is 1 and second is 3, 5, 7 or 8; an empty
        // or null input returns false.
        String telRegex = "[1][3578]\\d{9}";
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        } else {
            return mobiles.matches(telRegex);
        }
    }


    public boolean getOne() {
        // The key includes the version code, so each new version starts with nothing stored under
        // it.
        String tag = "CharityPharmacy" + Utils.getUtils().getVersionCode(getApplicationContext());
        // It is true only while the stored value is empty; the next line writes "false", so later
        // calls for the same version return false.
        boolean isOne = "".equals(MUtils.getMUtils().getShared(tag));
        MUtils.getMUtils().setShared(tag, "false");
        return isOne;
    }

    public String getAreaAnswer() {
        return MUtils.getMUtils().getShared("answer");
    }

    public void setAreaAnswer(String c) {
        MUtils.getMUtils().setShared("answer",c);

    }

}
