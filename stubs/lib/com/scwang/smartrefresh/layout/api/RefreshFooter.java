// Stand-in for SmartRefreshLayout 1.0.x (not served): the footer a SmartRefreshLayout shows below its
// content while it is pulled up and while it loads more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /** Called by the layout when the pull state changes; state is one of SmartRefreshLayout.STATE_*. */
    void onStateChanged(int state);
}
