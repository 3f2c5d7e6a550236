/**
 * Stand-in for SmartRefreshLayout 1.x: a LinearLayout that keeps its content children as they are.
 * Refresh runs on autoRefresh(); load-more on autoLoadMore() or when the first RecyclerView inside
 * is scrolled to its end (bottom, or right end when horizontal). Listeners run on the main looper;
 * finishRefresh/finishLoadMore return the state to None at once. Header and footer are only kept.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * This class extends LinearLayout, so its children are simply stacked; the library's
 * SmartRefreshLayout extends ViewGroup and lays out its header, content and footer itself.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private RefreshState state = RefreshState.None;
    private RecyclerView watched;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        refreshHeader = header;
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        refreshFooter = footer;
        return this;
    }

    /**
     * The width and height are ignored here, while the library applies them as the footer's layout
     * size.
     */
    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer, int width, int height) {
        return setRefreshFooter(footer);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /**
     * The success flag is ignored here, while in the library it decides whether the header shows a
     * finished or a failed state.
     */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (state == RefreshState.Refreshing) state = RefreshState.None;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /**
     * The success flag is ignored here, while in the library it decides whether the footer shows a
     * finished or a failed state.
     */
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (state == RefreshState.Loading) state = RefreshState.None;
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) return false;
        state = RefreshState.Refreshing;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (refreshListener != null) refreshListener.onRefresh(this);
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || state != RefreshState.None) return false;
        state = RefreshState.Loading;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        });
        return true;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        watchContent(child);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchContent(this);
    }

    /** Hooks load-more to the first RecyclerView found in the content, once. */
    private boolean watchContent(View view) {
        if (watched != null) return true;
        if (view instanceof RecyclerView) {
            watched = (RecyclerView) view;
            watched.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    boolean atEnd = getOrientation() == HORIZONTAL
                            ? dx > 0 && !rv.canScrollHorizontally(1)
                            : dy > 0 && !rv.canScrollVertically(1);
                    if (atEnd && loadMoreListener != null) autoLoadMore();
                }
            });
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (watchContent(group.getChildAt(i))) return true;
        }
        return false;
    }
}
