// Stand-in for ConvenientBanner (not served): makes and fills the view of one banner page.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    /** A new, empty page view. */
    View createView(Context context);

    /** Shows data (the entry at position of the banner's list) in the view made by createView. */
    void UpdateUI(Context context, int position, T data);
}
