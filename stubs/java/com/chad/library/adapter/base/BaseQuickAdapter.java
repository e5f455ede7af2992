// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (com.chad.library.adapter.base), written from
// this app's callers: one row layout, convert per row, an empty view while the list is empty, and load-more
// that asks for the next page when the last row is bound.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The list given to the constructor is kept (not copied), so callers that change it and call
 * notifyDataSetChanged see the change. K must be BaseViewHolder itself: rows are made as BaseViewHolder.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int EMPTY_VIEW = 0x00000555;

    private final int layoutResId;
    private final List<T> data;
    protected Context mContext;

    private View emptyView;
    private RecyclerView recyclerView;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable;
    private boolean loading;
    private boolean loadMoreEnd;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    /** Shown as the only row while the list is empty. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    /** Also turns load-more on. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
        this.loadMoreEnable = true;
    }

    public void setEnableLoadMore(boolean enable) {
        this.loadMoreEnable = enable;
    }

    /** The page arrived and more may follow. */
    public void loadMoreComplete() {
        loading = false;
        loadMoreEnd = false;
    }

    /** The last page arrived: no further requests. */
    public void loadMoreEnd() {
        loading = false;
        loadMoreEnd = true;
    }

    /** The page failed: the next binding of the last row asks again. */
    public void loadMoreFail() {
        loading = false;
    }

    private boolean showEmpty() {
        return data.isEmpty() && emptyView != null;
    }

    @Override
    public int getItemCount() {
        return showEmpty() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showEmpty() ? EMPTY_VIEW : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            FrameLayout box = new FrameLayout(mContext);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            box.addView(emptyView);
            return (K) new BaseViewHolder(box);
        }
        return (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            return;
        }
        convert(holder, data.get(position));
        if (position == data.size() - 1) {
            autoLoadMore();
        }
    }

    private void autoLoadMore() {
        if (!loadMoreEnable || loading || loadMoreEnd || loadMoreListener == null) {
            return;
        }
        loading = true;
        // Posted: the listener changes the list, which must not happen while the RecyclerView lays out.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                loadMoreListener.onLoadMoreRequested();
            }
        });
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
