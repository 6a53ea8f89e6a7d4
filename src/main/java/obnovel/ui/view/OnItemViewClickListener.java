/*
 * Callback for a click on a view inside a list item, with that item's position.
 */
package obnovel.ui.view;

import android.view.View;

public interface OnItemViewClickListener {
    void onViewClick(View view, int position);
}
