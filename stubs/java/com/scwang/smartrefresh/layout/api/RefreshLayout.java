// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout.api), written from
// this app's callers: the refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends the refresh after the given delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);
}
