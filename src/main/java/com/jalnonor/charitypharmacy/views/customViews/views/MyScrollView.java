/*
 * A ScrollView that, after every change of scroll position, tells an optional listener whether the
 * visible bottom edge has reached the end of its first child.
 */
package com.jalnonor.charitypharmacy.views.customViews.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动时告诉监听者是否到了底部
 */
public class MyScrollView extends ScrollView {

    private ScrollBottomListener scrollBottomListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollBottomListener == null) {
            return;
        }
        // t is the new top offset, so t plus the view height is the visible bottom. With a child
        // 3000 high and a view 1000 high, any t of 2000 or more reports the bottom. A child must
        // be present at index 0.
        if (t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            scrollBottomListener.scrollToBottom();
        } else {
            scrollBottomListener.scrollNotToBottom();
        }
    }

    public void setScrollToBottomListener(ScrollBottomListener scrollBottomListener) {
        this.scrollBottomListener = scrollBottomListener;
    }

    public interface ScrollBottomListener {
        void scrollToBottom();

        void scrollNotToBottom();
    }
}
