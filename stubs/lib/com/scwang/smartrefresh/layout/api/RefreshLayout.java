// Stand-in for SmartRefreshLayout 1.0.x (not served): com.scwang.smartrefresh.layout.api.RefreshLayout,
// the calls the app makes on a pull-to-refresh container (1.0.x "Loadmore" spelling).
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);

    boolean isEnableLoadmore();

    /** Allows a load-more even when the content does not fill the container. */
    RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable);

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    /** Starts a refresh as if the user had pulled: shows the header and calls onRefresh. */
    boolean autoRefresh();

    /** Starts a load-more as if the user had pulled up: shows the footer and calls onLoadmore. */
    boolean autoLoadmore();

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadmore();

    RefreshLayout finishLoadmore(boolean success);

    boolean isRefreshing();

    boolean isLoading();
}
