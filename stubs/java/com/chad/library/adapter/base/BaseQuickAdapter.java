/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter: only the members the app calls.
 * Rows: [header] data... [footer] [load-more], or a single empty row when there is no data and an
 * empty view is set. Positions given to the click listeners are data positions (header subtracted).
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = 0x111, LOADING_VIEW = 0x222, FOOTER_VIEW = 0x333, EMPTY_VIEW = 0x555;
    private static final int STATUS_DEFAULT = 1, STATUS_LOADING = 2, STATUS_FAIL = 3, STATUS_END = 4;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    private LinearLayout mHeaderLayout, mFooterLayout;
    private FrameLayout mEmptyLayout;
    private boolean flowHeader, loadMoreEnable, upFetchEnable;
    private int loadMoreStatus = STATUS_DEFAULT;
    private RequestLoadMoreListener loadMoreListener;
    private UpFetchListener upFetchListener;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RecyclerView mRecyclerView;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) { this(layoutResId, null); }

    public BaseQuickAdapter(List<T> data) { this(0, data); }

    protected abstract void convert(K helper, T item);

    // ---- data ----
    public List<T> getData() { return mData; }

    public T getItem(int position) { return position >= 0 && position < mData.size() ? mData.get(position) : null; }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (loadMoreListener != null) loadMoreEnable = true;
        loadMoreStatus = STATUS_DEFAULT;
        notifyDataSetChanged();
    }

    /**
     * Refreshes the whole list with notifyDataSetChanged, where the library notifies only the
     * inserted range; addData(Collection) and remove do the same here.
     */
    public void addData(T data) { mData.add(data); notifyDataSetChanged(); }

    public void addData(Collection<? extends T> newData) { mData.addAll(newData); notifyDataSetChanged(); }

    public void remove(int position) { mData.remove(position); notifyDataSetChanged(); }

    // ---- header / footer / empty ----
    /** Made on first call once the adapter is on a RecyclerView, as callers inflate headers into it before adding them. */
    public LinearLayout getHeaderLayout() {
        if (mHeaderLayout == null && mRecyclerView != null) mHeaderLayout = newRowLayout(mRecyclerView.getContext());
        return mHeaderLayout;
    }

    public void setHeaderViewAsFlow(boolean flow) { flowHeader = flow; }

    public boolean getHeaderViewAsFlow() { return flowHeader; }

    public int addHeaderView(View header) { return addHeaderView(header, -1); }

    public int addHeaderView(View header, int index) {
        if (mHeaderLayout == null) mHeaderLayout = newRowLayout(header.getContext());
        return addTo(mHeaderLayout, header, index);
    }

    public int addFooterView(View footer) { return addFooterView(footer, -1); }

    public int addFooterView(View footer, int index) {
        if (mFooterLayout == null) mFooterLayout = newRowLayout(footer.getContext());
        return addTo(mFooterLayout, footer, index);
    }

    public void removeHeaderView(View header) { removeFrom(mHeaderLayout, header); }

    public void removeFooterView(View footer) { removeFrom(mFooterLayout, footer); }

    public int getHeaderLayoutCount() { return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1; }

    public int getFooterLayoutCount() { return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1; }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        }
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public View getEmptyView() { return mEmptyLayout; }

    private static LinearLayout newRowLayout(Context context) {
        LinearLayout l = new LinearLayout(context);
        l.setOrientation(LinearLayout.VERTICAL);
        l.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return l;
    }

    private int addTo(LinearLayout layout, View v, int index) {
        if (index < 0 || index > layout.getChildCount()) index = layout.getChildCount();
        detach(v);
        layout.addView(v, index);
        notifyDataSetChanged();
        return index;
    }

    private void removeFrom(LinearLayout layout, View v) {
        if (layout == null) return;
        layout.removeView(v);
        notifyDataSetChanged();
    }

    private static void detach(View v) {
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }

    private boolean showEmpty() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    // ---- load more / up fetch ----
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        if (mRecyclerView == null) mRecyclerView = recyclerView;
        loadMoreListener = listener;
        loadMoreEnable = true;
        loadMoreStatus = STATUS_DEFAULT;
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
        loadMoreStatus = STATUS_DEFAULT;
        notifyDataSetChanged();
    }

    public void loadMoreComplete() { setLoadStatus(STATUS_DEFAULT); }

    public void loadMoreEnd() { setLoadStatus(STATUS_END); }

    /** Shows the failure on the load-more row; a tap on it asks again. */
    public void loadMoreFail() { setLoadStatus(STATUS_FAIL); }

    /** Requests the next page again (posted), unless a request is already running. */
    public void notifyLoadMoreToLoading() {
        if (loadMoreStatus == STATUS_LOADING) return;
        loadMoreStatus = STATUS_DEFAULT;
        autoLoadMore();
    }

    private void setLoadStatus(int status) {
        loadMoreStatus = status;
        if (getLoadMoreViewCount() > 0) notifyItemChanged(getItemCount() - 1);
    }

    private int getLoadMoreViewCount() {
        return loadMoreListener != null && loadMoreEnable && !mData.isEmpty() ? 1 : 0;
    }

    public void setUpFetchEnable(boolean enable) { upFetchEnable = enable; }

    public void setUpFetchListener(UpFetchListener listener) { upFetchListener = listener; }

    // ---- listeners ----
    public void setOnItemClickListener(OnItemClickListener listener) { onItemClickListener = listener; }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) { onItemChildClickListener = listener; }

    public OnItemChildClickListener getOnItemChildClickListener() { return onItemChildClickListener; }

    public View getViewByPosition(int position, int viewId) {
        RecyclerView.ViewHolder h = mRecyclerView == null ? null : mRecyclerView.findViewHolderForLayoutPosition(position);
        return h == null ? null : h.itemView.findViewById(viewId);
    }

    // ---- RecyclerView.Adapter ----
    @Override
    public int getItemCount() {
        if (showEmpty()) return 1;
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) return EMPTY_VIEW;
        int p = position - getHeaderLayoutCount();
        if (p < 0) return HEADER_VIEW;
        if (p < mData.size()) return getDefItemViewType(p);
        return p - mData.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) { return super.getItemViewType(position); }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        final K holder;
        switch (viewType) {
            case HEADER_VIEW: holder = specialHolder(mHeaderLayout); break;
            case FOOTER_VIEW: holder = specialHolder(mFooterLayout); break;
            case EMPTY_VIEW: holder = specialHolder(mEmptyLayout); break;
            // A bare TextView with one fixed text per status stands in for the library's
            // LoadMoreView layout, so no progress bar shows while loading.
            case LOADING_VIEW:
                TextView tv = new TextView(mContext);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(0, 30, 0, 30);
                tv.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                holder = createBaseViewHolder(tv);
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                        if (onItemClickListener != null && position >= 0)
                            onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                });
        }
        holder.adapter = this;
        return holder;
    }

    private K specialHolder(View v) {
        detach(v);
        return createBaseViewHolder(v);
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    /**
     * Always makes a plain BaseViewHolder cast to K, whereas the library builds the adapter's own
     * K subclass by reflection, so a BaseViewHolder subclass as K fails with a ClassCastException
     * once used as that subclass.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) { return (K) new BaseViewHolder(view); }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Calls onUpFetch on every bind of row 0; the library fires for rows up to a start
        // position (1 by default) and not while an up-fetch is flagged as running.
        if (upFetchEnable && upFetchListener != null && position == 0) upFetchListener.onUpFetch();
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) {
            ((TextView) holder.itemView).setText(loadMoreStatus == STATUS_END ? "没有更多数据"
                    : loadMoreStatus == STATUS_FAIL ? "加载失败，点击重试" : "正在加载中...");
            holder.itemView.setOnClickListener(loadMoreStatus != STATUS_FAIL ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) { notifyLoadMoreToLoading(); }
            });
        } else if (type != HEADER_VIEW && type != FOOTER_VIEW && type != EMPTY_VIEW) {
            int p = position - getHeaderLayoutCount();
            bind(holder, mData.get(p));
            // Load more is requested when the last data row is bound; the library instead compares
            // the row with the row count minus a preload number (1 by default), which is the
            // load-more row itself.
            if (p == mData.size() - 1) autoLoadMore();
        }
    }

    void bind(K holder, T item) { convert(holder, item); }

    private void autoLoadMore() {
        if (getLoadMoreViewCount() == 0 || loadMoreStatus != STATUS_DEFAULT) return;
        loadMoreStatus = STATUS_LOADING;
        Runnable r = new Runnable() {
            @Override
            public void run() { loadMoreListener.onLoadMoreRequested(); }
        };
        if (mRecyclerView != null) mRecyclerView.post(r); else r.run();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        final RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            ((GridLayoutManager) lm).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    boolean full = type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW
                            || (type == HEADER_VIEW && !flowHeader);
                    return full ? ((GridLayoutManager) lm).getSpanCount() : 1;
                }
            });
        }
    }

    void onChildClick(BaseViewHolder holder, View view) {
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        if (onItemChildClickListener != null && position >= 0)
            onItemChildClickListener.onItemChildClick(this, view, position);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface UpFetchListener {
        void onUpFetch();
    }
}
