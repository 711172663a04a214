/*
 * Shows an about screen whose text view reports the installed app's version name, read from the
 * package manager in prepareData. The back and exit actions both only pop this activity from
 * UIManager's stack.
 */
package com.jalnonor.charitypharmacy.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;

public class AboutActivity extends BaseUI{
    @BindView(R.id.activity_about_version_show_tv)
    TextView activity_about_version_show_tv;
    @Override
    protected void onCreate() {
        super.onCreate();
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void back() {
        UIManager
                .getInstance()
                .popActivity(this.getClass());
    }

    @Override
    protected void exit() {
        back();
    }

    @Override
    protected void setControlBasis() {
        setTitle("关于");
    }

    @Override
    protected void prepareData() {
        try {
            // Flag 0 asks for no extra package details, since only versionName is needed. If the
            // lookup fails, the stack trace is printed and the version text keeps whatever the
            // layout set.
            PackageInfo info = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            activity_about_version_show_tv.setText("当前版本号：".concat(info.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadOver() {

    }
}
