/*
 * A full-width, content-high popup inflated from the given layout. Its two buttons forward clicks
 * to one listener, which tells them apart by view id. It is shown centered in the anchor's window.
 */
package com.jalnonor.charitypharmacy.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalnonor.charitypharmacy.R;

/**
 * “登录异常”提示弹窗（取消 / 确定）
 */
public class UserOutPop extends PopupWindow {

    private View anchor;
    private View.OnClickListener onClickListener;

    public UserOutPop(View anchor, Activity activity, int layoutRes) {
        // The last argument makes the popup focusable, so it receives key events while shown.
        super(LayoutInflater.from(activity).inflate(layoutRes, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.anchor = anchor;

        View view = getContentView();
        View.OnClickListener itemClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnClickListener must have been called before either button is tapped. The
                // tapped view is passed through, so v.getId() is useroutpop_qx_tv or
                // useroutpop_ok_tv.
                onClickListener.onClick(v);
            }
        };
        view.findViewById(R.id.useroutpop_qx_tv).setOnClickListener(itemClick);
        view.findViewById(R.id.useroutpop_ok_tv).setOnClickListener(itemClick);
    }

    /**
     * 首页各页的 anchor 是隐藏的，所以显示在整个界面中间
     */
    public void showAsDropDownInstance() {
        // The root view only identifies the window. Gravity.CENTER with offsets 0, 0 places the
        // popup in its middle.
        showAtLocation(anchor.getRootView(), Gravity.CENTER, 0, 0);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
