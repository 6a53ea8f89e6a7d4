// Stand-in for SmartRefreshLayout 1.0.x (not served): the header a SmartRefreshLayout shows above its
// content while it is pulled down and while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /** Called by the layout when the pull state changes; state is one of SmartRefreshLayout.STATE_*. */
    void onStateChanged(int state);
}
