/*
 * A full-width, focusable popup with camera and album entries and a hint line that can be hidden,
 * shown below the anchor given at construction. Both entries share one listener that passes the
 * tapped view to the caller's listener and then dismisses the popup. setOnClickListener must
 * therefore be called before the popup can be tapped.
 */
package com.jalnonor.charitypharmacy.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalnonor.charitypharmacy.R;

/**
 * 选择头像的弹窗（拍照 / 从相册选择），显示在 anchor 下方
 */
public class PopIcon extends PopupWindow {

    private View anchor;
    private View tv_pop_ico_hint;
    private View.OnClickListener onClickListener;

    public PopIcon(View anchor, Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_icon, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.anchor = anchor;
        // A background drawable, here transparent, is what lets setOutsideTouchable dismiss the
        // popup on a tap outside it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);

        View view = getContentView();
        tv_pop_ico_hint = view.findViewById(R.id.tv_pop_ico_hint);
        // 点击交给调用者，然后关闭弹窗
        View.OnClickListener itemClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller can tell the two entries apart by the id of v; dismissal always
                // follows the caller's handling.
                onClickListener.onClick(v);
                dismiss();
            }
        };
        view.findViewById(R.id.tv_pop_ico_camera).setOnClickListener(itemClick);
        view.findViewById(R.id.tv_pop_ico_photo).setOnClickListener(itemClick);
    }

    /**
     * Shows the popup under the anchor stored at construction, so callers need not pass it again.
     */
    public void showAsDropDown() {
        showAsDropDown(anchor);
    }

    /**
     * 显示或隐藏提示行
     */
    public void setIconHintShowState(boolean show) {
        tv_pop_ico_hint.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
