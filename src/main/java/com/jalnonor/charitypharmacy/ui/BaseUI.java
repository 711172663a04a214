/*
 * Every screen registers with UIManager when created and removes itself when destroyed, so
 * UIManager's pop calls can close it. Subclasses fill in onCreate() with setContentView, and
 * implement back(), setControlBasis() and prepareData(). The hardware back key goes through
 * exit(), which by default closes every registered screen.
 */
package com.jalnonor.charitypharmacy.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jalnonor.charitypharmacy.R;
import com.jalnonor.charitypharmacy.application.MyApplication;
import com.jalnonor.charitypharmacy.utils.newUtils.OnLoadOver;
import com.jalnonor.charitypharmacy.utils.newUtils.UIManager;

/**
 * 所有界面的基类：记录到UIManager，绑定控件，标题栏返回，然后依次调用 setControlBasis、prepareData。
 */
public abstract class BaseUI extends FragmentActivity implements OnLoadOver {

    protected MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is registered before any subclass code runs, so it can pop itself even from
        // prepareData.
        UIManager.getInstance().addActivity(this);
        application = (MyApplication) getApplication();
        // 子类在这里设置布局
        onCreate();
        // Binding has to follow onCreate(), because it looks views up in the layout set there.
        // After this line the @BindView fields can be used in setControlBasis and prepareData.
        ButterKnife.bind(this);
        // 有标题栏时，返回键交给 back()
        View backView = findViewById(R.id.back);
        // Layouts without a back view simply get no click handler.
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    back();
                }
            });
        }
        setControlBasis();
        prepareData();
    }

    /**
     * 子类调用 setContentView
     */
    protected void onCreate() {

    }

    /**
     * 标题栏返回
     */
    protected abstract void back();

    /**
     * 手机返回键；默认退出程序（首页和登录页）
     */
    protected void exit() {
        UIManager.getInstance().popAllActivity();
    }

    /**
     * 设置标题等控件
     */
    protected abstract void setControlBasis();

    /**
     * 准备数据
     */
    protected abstract void prepareData();

    @Override
    public void onBackPressed() {
        // Subclasses that are not the home or login page override exit() to close only themselves.
        exit();
    }

    /**
     * A String argument picks this overload rather than Activity.setTitle(CharSequence). It does
     * nothing when the layout has no title_tv.
     */
    public void setTitle(String title) {
        TextView title_tv = (TextView) findViewById(R.id.title_tv);
        if (title_tv != null) {
            title_tv.setText(title);
        }
    }

    /**
     * 用 application 的上下文，界面 finish 之后也能提示
     */
    protected void makeText(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs however the screen ends, so UIManager never keeps a destroyed activity.
        UIManager.getInstance().removeActivity(this);
    }
}
