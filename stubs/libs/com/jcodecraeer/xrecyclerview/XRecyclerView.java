// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview): a RecyclerView that calls
// onRefresh on a pull down at the top and onLoadMore when it comes to rest on its last row.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Adds no refresh header or load-more footer rows, unlike the library, which wraps the adapter to
 * show them, so positions here match the app's own adapter.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    // 下拉多远（dp）松手才算刷新
    private static final int PULL_DISTANCE_DP = 50;

    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isRefreshing = false;
    private boolean isLoadingData = false;
    private boolean isNoMore = false;

    // 样式只保存，不显示
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    private int arrowImageResId;

    private final float pullDistance;
    private float mDownY;
    private boolean isPulled = false;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pullDistance = PULL_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public void setArrowImageView(int resId) {
        arrowImageResId = resId;
    }

    /**
     * 刷新结束；刷新后的列表可以重新加载更多
     */
    public void refreshComplete() {
        isRefreshing = false;
        isNoMore = false;
    }

    public void loadMoreComplete() {
        isLoadingData = false;
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
    }

    // 停止滚动时最后一行可见则加载更多（正在刷新或加载时不再触发）
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && mLoadingListener != null && loadingMoreEnabled
                && !isRefreshing && !isLoadingData && !isNoMore && isLastRowShowing()) {
            isLoadingData = true;
            mLoadingListener.onLoadMore();
        }
    }

    private boolean isLastRowShowing() {
        LayoutManager layoutManager = getLayoutManager();
        Adapter<?> adapter = getAdapter();
        if (layoutManager == null || adapter == null || adapter.getItemCount() == 0
                || layoutManager.getChildCount() == 0) {
            return false;
        }
        View lastChild = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
        return getChildAdapterPosition(lastChild) == adapter.getItemCount() - 1;
    }

    // 在顶部下拉一段距离后松手则刷新
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                isPulled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (canScrollVertically(-1)) {
                    // 还没到顶，从这里重新计算下拉距离
                    mDownY = ev.getRawY();
                    isPulled = false;
                } else {
                    isPulled = ev.getRawY() - mDownY > pullDistance;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isPulled && pullRefreshEnabled && !isRefreshing && mLoadingListener != null) {
                    isRefreshing = true;
                    mLoadingListener.onRefresh();
                }
                isPulled = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                isPulled = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
