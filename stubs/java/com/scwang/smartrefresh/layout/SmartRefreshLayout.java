// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.SmartRefreshLayout), written from this app's
// callers. Pull-to-refresh is done by the support library's SwipeRefreshLayout; there is no load-more footer
// (every caller turns load-more off and pages through its adapter instead).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;

    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            setRefreshing(false);
        }
    };

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in has no load-more footer, so load-more stays off whatever is asked. */
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setRefreshHeader(ClassicsHeader header) {
        setColorSchemeColors(header.getColor());
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                SmartRefreshLayout.this.listener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    /** Shows the refresh spinner and runs onRefresh, as a pull does. */
    public void autoRefresh() {
        if (isRefreshing() || listener == null) {
            return;
        }
        setRefreshing(true);
        listener.onRefresh(this);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        removeCallbacks(finish);
        postDelayed(finish, delayed);
        return this;
    }

    /** Ends the refresh now; the stand-in's spinner looks the same either way. */
    public SmartRefreshLayout finishRefresh(boolean success) {
        removeCallbacks(finish);
        setRefreshing(false);
        return this;
    }
}
