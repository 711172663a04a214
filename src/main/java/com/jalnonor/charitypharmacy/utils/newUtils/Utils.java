/*
 * A lazily created singleton holding at most one progress dialog for the whole app, along with the
 * context that showed it, plus a version-code lookup. Callers show the dialog before a request and
 * dismiss it in the callbacks. A second show from the same context only changes the message, while
 * a show from another context replaces the old dialog.
 */
package com.jalnonor.charitypharmacy.utils.newUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 进度对话框（全局只有一个）和版本号
 */
public class Utils {

    private static Utils utils;

    private ProgressDialog progressDialog;
    /**
     * 显示对话框的界面
     */
    private Context dialogContext;

    private Utils() {
    }

    public static Utils getUtils() {
        if (utils == null) {
            utils = new Utils();
        }
        return utils;
    }

    public void showProgressDialog(Context context) {
        showProgressDialog(context, "加载中");
    }

    public void showProgressDialog(Context context, String msg) {
        // 同一界面已在显示时共用这一个对话框
        if (progressDialog != null && progressDialog.isShowing() && dialogContext == context) {
            progressDialog.setMessage(msg);
            return;
        }
        // 别的界面留下的先关掉，始终只有一个窗口
        dismissDialog();
        dialogContext = context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        // Only outside touches are ignored; the dialog stays cancelable, so back can still close
        // it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * 没有对话框时什么也不做
     */
    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Reset even when the dialog is not showing, so one already closed by back is never
        // reused.
        progressDialog = null;
        dialogContext = null;
    }

    public int getVersionCode(Context context) {
        try {
            // versionCode is the integer version code of the installed package.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // 0 signals that the package could not be found.
            return 0;
        }
    }
}
