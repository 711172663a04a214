/*
 * Gives fragments a layout built once and data loaded once per instance. The first onCreateView
 * builds and binds the views. Later calls hand back the cached view after detaching it from any
 * earlier parent. onActivityCreated then calls initData, guarded by a flag. Subclasses supply
 * initView and initData and may call setFragmentTitle once views are bound.
 */
package com.jalnonor.charitypharmacy.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnonor.charitypharmacy.R;

/**
 * Fragment 基类：initView 给出布局，绑定控件后 initData 加载数据。
 * 布局只创建一次；ViewPager 销毁后再显示时用同一个布局，不再重新加载。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Marked optional, so layouts without title_tv leave it null instead of making the bind throw.
     */
    @Nullable
    @BindView(R.id.title_tv)
    TextView title_tv;

    protected Activity mActivity;

    private View rootView;
    private boolean isInitData = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = initView();
            // Binding happens only with the first layout, so the bound fields keep pointing at the
            // cached views on later calls.
            ButterKnife.bind(this, rootView);
        } else if (rootView.getParent() != null) {
            // 重新显示时先从原来的父布局移除
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag lives on the fragment rather than its view, so returning to the page does not
        // reload data; a new fragment instance starts at false and loads again.
        if (!isInitData) {
            isInitData = true;
            initData();
        }
    }

    /**
     * 加载布局
     */
    public abstract View initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 设置标题（布局中有标题栏时）
     */
    protected void setFragmentTitle(String title) {
        // title_tv is null when the layout lacks it or before binding, and the title is then
        // silently ignored.
        if (title_tv != null) {
            title_tv.setText(title);
        }
    }
}
